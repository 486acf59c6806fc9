/*
 * Drives registration through its form: when save turns on, the alerts for a missing birth date,
 * gender or consent, a mobile the server already has, and a full sign-up confirmed on the SMS
 * screen. Helpers fill the fields, pick date and gender in the latest dialogs and confirm the save
 * dialog. The last test chains the main, register and SMS screens by handing each result back to
 * the screen that started it, then reads the stored prefs.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import gr.valrorio.fabricca.Models.Customer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class RegisterTest : ClubTest() {

    private val register = "/api/api/RegisterCustomer"

    private fun type(a: Activity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)

    /**
     * The defaults are valid values, so callers override only the field under test.
     */
    private fun fill(reg: RegisterActivity, email: String = "nikos@example.com", mobile: String = "6987654321") {
        type(reg, R.id.mobile_et, mobile)
        type(reg, R.id.fname_et, "Nikos")
        type(reg, R.id.lname_et, "Georgiou")
        type(reg, R.id.email_et, email)
    }

    private fun pickDate(reg: RegisterActivity) {
        click(reg.findViewById(R.id.date_btn))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months count from zero, so 2 is March: the button reads 5-3-1990 and the request sends
        // 1990-03-05.
        picker.updateDate(1990, 2, 5)
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
    }

    private fun pickGender(reg: RegisterActivity) {
        click(reg.findViewById(R.id.gender_btn))
        // Item index 1 goes out as gender 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
    }

    /** Save, then the confirmation dialog's positive button. */
    private fun save(reg: RegisterActivity) {
        click(reg.save_btn)
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun saveNeedsNamesValidEmailAndMobile() {
        val reg = start(RegisterActivity::class.java)
        assertFalse(reg.save_btn.isEnabled)
        touchWithNothingFocused(reg)
        // An address ending at @ keeps save off even with the rest filled.
        fill(reg, email = "nikos@")
        assertFalse(reg.save_btn.isEnabled)
        type(reg, R.id.email_et, "nikos@example.com")
        assertTrue(reg.save_btn.isEnabled)
        // Clearing one name turns it off again, so validity follows each edit.
        type(reg, R.id.lname_et, "")
        assertFalse(reg.save_btn.isEnabled)
    }

    @Test
    fun missingDateGenderOrConsentAlertsAndSendsNothing() {
        val reg = start(RegisterActivity::class.java)
        fill(reg)
        // The checks run in order: birth date, then gender, then consent, each alerting until it
        // is met.
        save(reg)
        assertEquals(reg.getString(R.string.prepei_dob), alertMessage())
        pickDate(reg)
        assertEquals("5-3-1990", reg.date_btn.text.toString())
        save(reg)
        assertEquals(reg.getString(R.string.prepei_filo), alertMessage())
        pickGender(reg)
        save(reg)
        assertEquals(reg.getString(R.string.prepei_na_simfonisete_orous), alertMessage())
        // Leaves time for any request sent anyway to arrive before checking that none did.
        Thread.sleep(200)
        assertTrue(backend.received(register).isEmpty())
    }

    private fun submit(reg: RegisterActivity, mobile: String) {
        fill(reg, mobile = mobile)
        pickDate(reg)
        pickGender(reg)
        // The switch is the consent the third alert asks for.
        reg.findViewById<Switch>(R.id.mswitch).isChecked = true
        save(reg)
        waitFor("registration reply") { !reg.pDialog.isShowing }
    }

    @Test
    fun registeredMobileShowsServerMessage() {
        val reg = start(RegisterActivity::class.java)
        submit(reg, "6912345678")
        assertEquals("This mobile is already registered.", text(reg, R.id.message))
        assertNull(shadowOf(reg).nextStartedActivity)
    }

    @Test
    fun registrationConfirmedBySmsCodeMakesAMember() {
        val main = mainScreen()
        click(main.register_btn)
        val regIntent = shadowOf(main).nextStartedActivity
        val reg = start(RegisterActivity::class.java, regIntent)
        submit(reg, "6987654321")
        val sent = backend.received(register).single()
        // Besides the typed values, the request sends country GR and prefix 30.
        assertEquals(listOf("6987654321", "1990-03-05", "2", "GR", "30"),
            listOf("mobile", "dob", "gender", "country", "countrytelprefix").map { sent[it] })

        val smsIntent = shadowOf(reg).nextStartedActivity
        val sms = start(SmsConfirmActivity::class.java, smsIntent)
        // The ten-digit mobile is masked to seven stars and its last three digits.
        assertEquals(reg.getString(R.string.eisagete_ton_kodiko_pou_lavate_sms) + "*******321", text(sms, R.id.hint_tv))
        val customer = smsIntent.getBundleExtra("myBundle")!!.getParcelable<Customer>("customer")!!

        // A wrong code alerts and stores nothing.
        type(sms, R.id.code_et, "1")
        click(sms.findViewById(R.id.confirm_btn))
        assertEquals(sms.getString(R.string.lathos_kodikos), alertMessage())
        assertFalse(prefs.contains("userbarcode"))

        // toInt() gives the loyalCode as plain digits to type.
        val code = customer.loyalCode.toInt().toString()
        type(sms, R.id.code_et, code)
        click(sms.findViewById(R.id.confirm_btn))
        assertTrue(sms.isFinishing)
        // A right code stores the code twice, the mobile and the uid, then finishes.
        assertEquals(listOf(code, code, "6987654321", customer.uid),
            listOf("barcode", "userbarcode", "mobile", "custUID").map { prefs.getString(it, null) })

        // Results are fed back by hand: the SMS result finishes register, and register's result
        // makes main reload the status.
        shadowOf(reg).receiveResult(smsIntent, shadowOf(sms).resultCode, Intent())
        assertTrue(reg.isFinishing)
        shadowOf(main).receiveResult(regIntent, shadowOf(reg).resultCode, Intent())
        waitFor("member status") { !main.pDialog.isShowing }
        // Main then greets the member by first name and hides the register row.
        assertEquals(main.getString(R.string.kalos_ilthes_sto_club) + " Nikos", text(main, R.id.mQuestion))
        assertEquals(View.INVISIBLE, main.linear_register.visibility)
    }
}
