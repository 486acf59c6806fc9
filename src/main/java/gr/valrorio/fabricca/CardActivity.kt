/*
 * Shows a member's loyalty card as a QR code and refreshes its reward status from a backend. The
 * card number and mobile number live in the default SharedPreferences. GetDetails copies them into
 * barcode_data and mobile_data and sets which views are visible, and barmake draws the code.
 * changeCode lets the user edit both values: it saves them or clears them, then calls fetchData.
 * fetchData sends both values with the device id and language through the shared AppController
 * queue. Its response handler rewrites or clears the stored values and calls GetDetails again to
 * redraw.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import gr.valrorio.fabricca.Models.Customer
import gr.valrorio.fabricca.Models.GiftStatus
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class CardActivity : AppCompatActivity() {

    /**
     * These views are bound in onCreate, and the methods below assume that binding has already
     * happened.
     */
    lateinit var mCardImageView: ImageView
    lateinit var mCardTextView: TextView
    lateinit var button_account: Button
    lateinit var pDialog: ProgressDialog
    lateinit var arrowImage: ImageView
    lateinit var mNote: TextView
    lateinit var reward_tv: TextView
    lateinit var mMobile: TextView
    /**
     * Filled by setLang with only "el" or "en", and sent as the lang parameter by fetchData.
     */
    lateinit var lang: String

    val mContext: Context = this
    val activity: Activity = this
    /**
     * Assigned in onCreate before GetDetails runs; every later use dereferences it with !!, which
     * depends on that order.
     */
    var pref: SharedPreferences? = null
    /**
     * An empty string means no card is stored. fetchData only sends a request when both this and
     * mobile_data are non-empty.
     */
    var barcode_data = ""
    var mobile_data = ""
    lateinit var rview :RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card)

        // Runs first because lang is lateinit and fetchData at the end of onCreate reads it.
        setLang()
        // A non-cancelable spinner shown while a request is in flight; both response listeners
        // dismiss it.
        pDialog = ProgressDialog(this, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Opens the rewards site in whatever app handles browsable VIEW intents. If none exists,
        // the exception is only printed.
        findViewById<ImageButton>(R.id.loyals_button).setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("http://www.rewards-portal.example")
            try {
                startActivity(intent)
            }catch (e:ActivityNotFoundException){
                println(e)
            }

        }
        // Must be set before GetDetails or changeCode run, since both read it with !!.
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        rview=findViewById<RelativeLayout>(R.id.rview)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { changeCode() }
        findViewById<FloatingActionButton>(R.id.fab2).setOnClickListener { closeactivity() }
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        button_account = findViewById<Button>(R.id.button_account)
        mCardImageView = findViewById(R.id.mCardImageView)
        mCardTextView = findViewById(R.id.mCardTextView)
        reward_tv = findViewById(R.id.reward_tv)
        reward_tv.setVisibility(View.INVISIBLE)
        arrowImage = findViewById(R.id.arrowImage)
        mNote = findViewById(R.id.mNote)
        mMobile = findViewById(R.id.mMobile)

        findViewById<Button>(R.id.mCodeButton).setOnClickListener {
            changeCode()
        }
        // Stays hidden until GetDetails finds a stored card.
        button_account.visibility = View.INVISIBLE
        button_account.setOnClickListener {

            val intent = Intent(this, AccountActivity::class.java)
            activity.startActivityForResult(intent, 1)

        }
        // GetDetails fills barcode_data and mobile_data from preferences first, so a stored card
        // is fetched on open.
        GetDetails()
        fetchData()

    }

    /**
     * Reads "mobile" and "userbarcode", not "barcode". A non-empty card draws the QR code, hides
     * the arrow and note, and shows the account button. An empty card does the reverse and clears
     * the image. The mobile label is only written when a number is stored.
     */
    fun GetDetails() {

        mobile_data = pref!!.getString("mobile", "")!!
        if (mobile_data != "") {
            mMobile.setText(mobile_data)
        }
        barcode_data = pref!!.getString("userbarcode", "")!!
        if (barcode_data != "") {
            barmake()
            arrowImage.visibility = View.INVISIBLE
            mNote.visibility = View.INVISIBLE
            button_account.visibility = View.VISIBLE

        } else {
            button_account.visibility = View.INVISIBLE
            arrowImage.visibility = View.VISIBLE
            mNote.visibility = View.VISIBLE
            mCardImageView.setImageDrawable(null)
        }
    }

    fun changeCode() {
        val alert = AlertDialog.Builder(this)
        val layout = LinearLayout(this)

        layout.orientation = LinearLayout.VERTICAL
        val input= EditText(this)
        val input2 = EditText(this)

        // Both fields accept digits only; they are pre-filled below with the current values when
        // those exist.
        input.inputType= InputType.TYPE_CLASS_NUMBER
        input.setHint(getString(R.string.kodikos))

        input2.inputType=InputType.TYPE_CLASS_NUMBER
        input2.setHint(getString(R.string.arithmos_til))

        layout.addView(input)
        layout.addView(input2)
        alert.setMessage(getString(R.string.eisagete_ton_arithmo_melous_kai_kinito))
        alert.setTitle(getString(R.string.stoixeia_melous))
        if (barcode_data != "") {
            input.setText(barcode_data)
        }
        if (mobile_data != "") {
            input2.setText(mobile_data)
        }
        alert.setView(layout)
        // Saving needs both fields non-empty. For example, a code of 123 with a blank mobile
        // clears both values and all three keys. In either case fetchData follows; after a clear,
        // its guard skips the request but still runs the network check.
        alert.setPositiveButton(getString(R.string.apothikeusi)) { dialog, whichButton ->

            val one: Editable? = input.text
            val two: Editable? = input2.text
            val editor = pref!!.edit()
            if (one != null && two != null && one.toString() != "" && two.toString() != "") {

                barcode_data = one.toString()
                mobile_data = two.toString()
                // The card is written under both "barcode" and "userbarcode"; only "userbarcode"
                // is read back by GetDetails.
                editor.putString("barcode", barcode_data)
                editor.putString("userbarcode", barcode_data)
                editor.putString("mobile", mobile_data)
                // commit writes synchronously, so the values are stored before fetchData runs.
                editor.commit()
            }else{

                barcode_data = ""
                mobile_data = ""
                mCardTextView.text = ""
                mCardImageView.setImageDrawable(null)
                editor.remove("userbarcode")
                editor.remove("mobile")
                editor.remove("barcode")
                editor.commit()
                GetDetails()
            }

            fetchData()
        }
        // Cancel changes nothing; the dialog simply closes.
        alert.setNegativeButton(getString(R.string.akyro)) { dialog, whichButton ->

        }
        alert.show()
    }

    /**
     * Renders barcode_data as a 400 by 400 QR code with ZXing. A WriterException is only printed,
     * leaving the previous image in place. An empty value shows the hint views instead.
     */
    fun barmake() {
        if (barcode_data != "") {
            arrowImage.visibility = View.INVISIBLE
            mNote.visibility = View.INVISIBLE
            mCardTextView.text = barcode_data
            val multiFormatWriter = MultiFormatWriter()
            try {
                val bitMatrix = multiFormatWriter.encode(barcode_data, BarcodeFormat.QR_CODE, 400, 400)
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                mCardImageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        } else {
            arrowImage.visibility = View.VISIBLE
            mNote.visibility = View.VISIBLE
            mCardImageView.setImageDrawable(null)
        }
    }

    fun fetchData() {
        // Without a connection, an alert is shown and nothing is sent.
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            return
        }
        // Both the mobile number and the card number are required to ask for reward status.
        if (mobile_data != "" && barcode_data != "") {
            println("onStart")
            pDialog.show()
            val params: MutableMap<String, String> = HashMap()
            params["mobile"] = mobile_data
            params["code"] = barcode_data
            // The device's ANDROID_ID is sent as deviceid alongside the platform name.
            val android_id = Settings.Secure.getString(contentResolver,
                    Settings.Secure.ANDROID_ID);
            params["deviceid"] = android_id
            params["platform"] = "Android"
            params["AccessKey"] = "YOUR_ACCESS_KEY"
            params["lang"] = lang

            val theurl = "https://api.shop-backend.example/api/api/RewardStatus"
            // A GET request that passes the params map to CustomRequest's constructor. The
            // getParams override below returns an empty map.
            val jsonReq = object : CustomRequest(Request.Method.GET,
                    theurl, params,
                    Response.Listener<JSONObject> { response ->
                        try {
                            Log.d("page", "showing length: $response")
                            // The outcome is read from the StatusCode field in the JSON body, not
                            // from the HTTP status. getInt and getString throw on a missing key,
                            // which lands in the catch below.
                            val StatusCode = response.getInt("StatusCode")
                            response.getString("msg")
                            if (StatusCode == 200) {
                                if (response.getJSONObject("user") != null) {
                                    // The server's user record replaces the stored card and UID.
                                    // The card is passed through toInt(), so the next GetDetails
                                    // draws the server's form of the code.
                                    var customer: Customer = Gson().fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                                    val editor = pref!!.edit()
                                    editor.putString("barcode", customer.loyalCode.toInt().toString())
                                    editor.putString("userbarcode", customer.loyalCode.toInt().toString())
                                    editor.putString("mobile", mobile_data)
                                    editor.putString("custUID", customer.uid.toString())
                                    editor.commit()
                                }

                                // Each entry of itemsleft becomes a GiftStatus. For two entries
                                // with misc2 values A and B, the text is "A \nB \n", parsed as
                                // HTML. With no entries, reward_tv is left as it was.
                                var newrewards : MutableList<GiftStatus> = mutableListOf<GiftStatus>()
                                if (response.getJSONArray("itemsleft") != null) {
                                    var rewards: JSONArray = response.getJSONArray("itemsleft")
                                    val lengthJsonArr = rewards.length()
                                    for (i in 0 until lengthJsonArr) {
                                        val jsonObject = rewards[i] as JSONObject
                                        var ouritem = Gson().fromJson(jsonObject.toString(), GiftStatus::class.java)
                                        newrewards.add(ouritem)
                                    }
                                    var newreward:String= getString(R.string.kane_tin_proti_agora)
                                    if (newrewards.size > 0) {
                                        newreward = ""
                                        for (i in newrewards) {
                                            newreward += i.misc2 + " \n"
                                        }
                                        reward_tv.visibility = View.VISIBLE
                                        reward_tv.text = Html.fromHtml(newreward)
                                    }

                                }

                            }else if (StatusCode == 500) {

                                // A 500 status means the member was not found. The stored card and
                                // mobile are removed, the fields are emptied and a snackbar
                                // explains why.
                                val editor = pref!!.edit()
                                editor.remove("userbarcode")
                                editor.remove("barcode")
                                editor.remove("mobile")
                                editor.commit()
                                barcode_data = ""
                                mobile_data = ""
                                mCardTextView.text = ""
                                mCardImageView.setImageDrawable(null)

                                UtilitiesWorx.snackEm(getString(R.string.lypoumaste_den_vrethike_ebergo_melos), "Attention", Snackbar.LENGTH_LONG, rview, this@CardActivity)
                            }

                            // Redraws from preferences after either handled status. After a 200
                            // this shows the code saved from the server; after a 500 it shows the
                            // empty state.
                            GetDetails()
                            Log.d("page", "showing length: " + response.length())
                            Log.d("page", "showing results: $response")
                            pDialog.dismiss()
                        } catch (e: Exception) {
                            pDialog.dismiss()
                            e.printStackTrace()
                            Log.d("page", "exception ")
                        }
                    }, com.android.volley.Response.ErrorListener { error ->
                pDialog.dismiss()
                VolleyLog.d("Error: " + error.message)
                val networkResponse: NetworkResponse? = error.networkResponse
                if (networkResponse != null && networkResponse.statusCode != 401) {

                    val statusCode = networkResponse.statusCode
                }
            }) {

                override fun getParams(): MutableMap<String, String> {
                    return HashMap()
                }
            }
            // Queued on the app-wide Volley queue under the tag json_req.
            AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
        }
    }

    /**
     * Returns RESULT_OK with an empty intent, applies the push-down transition and finishes.
     */
    fun closeactivity() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }


    /**
     * Any stored value other than "el" results in "en", including when no value is stored, since
     * the default is "en".
     */
    fun setLang() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val language = sharedPref.getString("lang", "en")
        lang = if (language == "el") {
            "el"
        } else {
            "en"
        }
    }
}
