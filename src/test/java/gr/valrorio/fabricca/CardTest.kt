/*
 * Tests the card screen against the backend ClubTest points the app at. Entering a code and a
 * mobile through the screen's dialog stores the member at once, draws the card image and asks for
 * the reward status. The reply adds the member's UID and the reward text and reveals the account
 * button. An empty field, or a code the backend does not know, removes the stored keys and the
 * image instead. Requests are checked by reading what the backend received on each path.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CardTest : ClubTest() {

    private val status = "/api/api/RewardStatus"

    /** Fills the code dialog's two fields and saves. */
    private fun enterCode(card: CardActivity, code: String, mobile: String) {
        card.findViewById<View>(R.id.mCodeButton).performClick()
        // The code dialog is the latest dialog the shadow recorded. Its fields are collected in
        // view-tree order, so the first is the code and the second the mobile.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val inputs = editTexts(dialog.window!!.decorView)
        inputs[0].setText(code)
        inputs[1].setText(mobile)
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    /**
     * Walks the tree depth first in child order; views that are neither EditText nor ViewGroup add
     * nothing.
     */
    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun codeDialogSavesDrawsQrAndFetchesReward() {
        val card = start(CardActivity::class.java)
        // No status request goes out before a code is entered.
        assertTrue(backend.received(status).isEmpty())
        enterCode(card, "100001", "6912345678")
        // The code is stored as soon as the dialog is saved, before any reply arrives.
        assertEquals("100001", prefs.getString("userbarcode", null))

        waitFor("reward status") { !card.pDialog.isShowing }
        assertNotNull(card.findViewById<ImageView>(R.id.mCardImageView).drawable)
        // The UID comes from the status reply; the dialog never asked for it.
        assertEquals("6f1c2d8e-4b7a-4c1e-9a55-0d3b2e7f9a10", prefs.getString("custUID", null))
        assertEquals("100001", prefs.getString("barcode", null))
        val reward = card.findViewById<TextView>(R.id.reward_tv)
        assertEquals(View.VISIBLE, reward.visibility)
        // Both reward messages are joined in one text view; trim drops the surrounding whitespace.
        assertEquals("2 more purchases for a free coffee 7 more purchases for a free meal", reward.text.toString().trim())
        // The account button becomes visible once a known member is loaded.
        assertEquals(View.VISIBLE, card.button_account.visibility)

        card.button_account.performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(card).nextStartedActivity.component!!.className)
        card.findViewById<View>(R.id.loyals_button).performClick()
        // The loyals button starts a view intent carrying the rewards site's URL as data.
        assertEquals("http://www.rewards-portal.example", shadowOf(card).nextStartedActivity.dataString)
        card.findViewById<View>(R.id.fab2).performClick()
        // fab2 closes the card screen and hands RESULT_OK back.
        assertTrue(card.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
    }

    @Test
    fun storedCardFetchesRewardOnOpenAndOneEmptyFieldClearsIt() {
        // With a member already stored, the reward is fetched on open without using the dialog.
        storeMember()
        val card = start(CardActivity::class.java)
        assertNotNull(card.findViewById<ImageView>(R.id.mCardImageView).drawable)
        waitFor("reward status") { !card.pDialog.isShowing }
        assertEquals(1, backend.received(status).size)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.reward_tv).visibility)
        // An empty mobile clears the three stored keys instead of saving the code.
        enterCode(card, "100001", "")
        for (key in listOf("userbarcode", "barcode", "mobile")) assertTrue(key, !prefs.contains(key))
        assertNull(card.findViewById<ImageView>(R.id.mCardImageView).drawable)
        assertEquals(View.INVISIBLE, card.button_account.visibility)
        // Waits so that a second status request, had one been sent, would have arrived before the
        // count is checked.
        Thread.sleep(200)
        assertEquals(1, backend.received(status).size)
    }

    @Test
    fun unknownMemberIsClearedWithSnackbar() {
        val card = start(CardActivity::class.java)
        // 555 is not a seeded member, so the reply makes the screen remove the keys and show the
        // not-found snackbar.
        enterCode(card, "555", "6900000000")
        waitFor("reward status") { !card.pDialog.isShowing }
        for (key in listOf("userbarcode", "barcode", "mobile")) assertTrue(key, !prefs.contains(key))
        assertNull(card.findViewById<ImageView>(R.id.mCardImageView).drawable)
        assertEquals(card.getString(R.string.lypoumaste_den_vrethike_ebergo_melos),
            card.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
