/*
 * Checks the first-run path. The splash screen opens the language choice until firststart is
 * false, and main after that. Choosing Greek stores it and makes both main and its status request
 * use Greek.
 */
package gr.valrorio.fabricca

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : ClubTest() {

    private fun splashLeadsTo(): String {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertTrue(splash.application is gr.valrorio.fabricca.Rest.AppController)
        // Idles the main looper for 1.5 s so work the splash posts within that time runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun splashOpensLanguageChoiceFirstThenMain() {
        assertEquals(SelectActivity::class.java.name, splashLeadsTo())
        prefs.edit().putBoolean("firststart", false).commit()
        assertEquals(MainActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun greekChoiceIsStoredAndMainSpeaksGreek() {
        val select = start(SelectActivity::class.java)
        // The Greek choice is the view tagged el.
        click(select.window.decorView.findViewWithTag<View>("el"))
        assertEquals("el", prefs.getString("lang", null))
        assertFalse(prefs.getBoolean("firststart", true))
        assertTrue(select.isFinishing)
        val main = mainScreen(shadowOf(select).nextStartedActivity)
        assertEquals("Είσαι μέλος;", text(main, R.id.mQuestion))
        // single() requires exactly one status request, and it must carry lang=el.
        assertEquals("el", backend.received("/api/api/LoyalsRewardStatus").single()["lang"])
    }
}
