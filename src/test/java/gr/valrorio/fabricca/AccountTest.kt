/*
 * Tests the account screen against the backend ClubTest starts. The form is filled from the stored
 * member's details, and saving sends changes to the update endpoint. A save reaches the endpoint
 * only after the switch is on and the confirmation is accepted, the e-mail is valid and a customer
 * UID is stored.
 */
package gr.valrorio.fabricca

import android.app.AlertDialog
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

class AccountTest : ClubTest() {

    /**
     * Stored as custUID, this is the value the update must carry as AccessKey.
     */
    private val uid = "6f1c2d8e-4b7a-4c1e-9a55-0d3b2e7f9a10"
    private val update = "/api/api/LoyalsUpdateCustomer"

    private fun account(): AccountActivity {
        val account = start(AccountActivity::class.java)
        // The screen loads the member when it starts; the spinner closing marks that reply as
        // handled.
        waitFor("member details") { !account.pDialog.isShowing }
        return account
    }

    /**
     * Saving needs the switch turned on and the confirmation dialog's positive button pressed.
     */
    private fun saveConfirmed(account: AccountActivity) {
        account.findViewById<Switch>(R.id.mswitch).isChecked = true
        click(account.save_btn)
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun formShowsMemberAndSavesChangedName() {
        storeMember()
        prefs.edit().putString("custUID", uid).commit()
        val account = account()
        // The date shows as day-month-year without zero padding, and the gender shows as its
        // label.
        assertEquals(listOf("Maria", "Papadopoulou", "maria@example.com", "6912345678", "5-3-1990", "Woman"),
            listOf(R.id.fname_et, R.id.lname_et, R.id.email_et, R.id.mobile_et, R.id.date_btn, R.id.gender_btn)
                .map { text(account, it) })
        touchWithNothingFocused(account)

        account.fname_et.setText("Marianna")
        saveConfirmed(account)
        waitFor("update reply") { !account.pDialog.isShowing }
        val sent = backend.received(update).single()
        // The shown date goes back as year-month-day with zero padding, and the label Woman as the
        // number 2.
        assertEquals(listOf(uid, "1990-03-05", "2"), listOf("AccessKey", "dob", "gender").map { sent[it] })
        assertEquals("Marianna", backend.customers[uid]!!.get("FnameEl").asString)
        assertEquals("Your details were saved.",
            account.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun invalidEmailOrMissingUidAlertsAndSendsNothing() {
        storeMember()
        val account = account()
        account.findViewById<EditText>(R.id.email_et).setText("maria@")
        saveConfirmed(account)
        // A malformed e-mail is rejected before the UID is looked at.
        assertEquals(account.getString(R.string.addfield), alertMessage())

        account.findViewById<EditText>(R.id.email_et).setText("maria@example.com")
        saveConfirmed(account)
        // With a valid e-mail but no custUID stored, the screen alerts instead of sending.
        assertEquals("Can't update right now.", alertMessage())
        // Gives any request sent by mistake time to reach the backend before asserting that none
        // arrived.
        Thread.sleep(200)
        assertTrue(backend.received(update).isEmpty())
    }
}
