/*
 * Confirms a registration by matching the typed code against the Customer passed in the launching
 * intent's myBundle, which also carries the hint shown above the field. On a match, the member's
 * keys are written to the default shared preferences before the result is set. On a mismatch, an
 * alert is shown and the screen stays open.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import gr.valrorio.fabricca.Models.Customer

/**
 * Confirms a new registration with the code the club sent by SMS, which is the new member's
 * LoyalCode. On the right code the member is stored and RESULT_OK goes back to RegisterActivity.
 */
class SmsConfirmActivity : AppCompatActivity() {

    val activity: Activity = this
    var pref: SharedPreferences? = null
    lateinit var customer: Customer
    lateinit var code_et: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_confirm)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // Both the bundle and its customer are required; a missing one throws here.
        val args = intent.getBundleExtra("myBundle")!!
        customer = args.getParcelable<Customer>("customer")!!
        findViewById<TextView>(R.id.hint_tv).text = args.getString("hint")
        code_et = findViewById(R.id.code_et)
        findViewById<Button>(R.id.confirm_btn).setOnClickListener { confirm() }
    }

    fun confirm() {
        val code = code_et.text.toString()
        // LoyalCode is a Double, so it is truncated to an Int before the text compare: 100001.0
        // becomes 100001, and input with a leading zero or a space does not match.
        if (code == "" || code != customer.loyalCode.toInt().toString()) {
            UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.lathos_kodikos), activity)
            return
        }
        val editor = pref!!.edit()
        // The same code goes under both barcode and userbarcode, the keys CardActivity keeps a
        // member under.
        editor.putString("barcode", code)
        editor.putString("userbarcode", code)
        editor.putString("mobile", customer.mobile)
        editor.putString("custUID", customer.uid)
        // commit writes synchronously, so the values are stored before the caller receives
        // RESULT_OK.
        editor.commit()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
