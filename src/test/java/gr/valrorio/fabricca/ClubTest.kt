package gr.valrorio.fabricca

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import club.ClubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Runs each test against a fresh backend stand-in that fabricca.api points the app at. */
@RunWith(RobolectricTestRunner::class)
abstract class ClubTest {
    lateinit var backend: ClubBackend
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun startBackend() {
        backend = ClubBackend()
        System.setProperty("fabricca.api", backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("fabricca.api")
    }

    /** Replies reach the app on the main looper: run it until [done] holds (10 s at most). */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks [view] and runs what the click posts (dialog buttons post their clicks). */
    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The seeded member of club-data.json, as CardActivity stores it. */
    fun storeMember() {
        prefs.edit().putString("userbarcode", "100001").putString("barcode", "100001")
            .putString("mobile", "6912345678").commit()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity [from] started last, asserted to be [cls], started in turn. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /** MainActivity once its status reply has been handled. */
    fun mainScreen(intent: Intent? = null): MainActivity {
        val main = start(MainActivity::class.java, intent)
        waitFor("status reply") { !main.pDialog.isShowing }
        return main
    }

    /** A touch on the form's background (rview's own listener; its ScrollView takes the rest) with nothing focused. */
    fun touchWithNothingFocused(a: Activity) {
        a.currentFocus?.clearFocus()
        assertEquals(null, a.currentFocus)
        val rview = a.findViewById<View>(R.id.rview)
        val now = SystemClock.uptimeMillis()
        shadowOf(rview).onTouchListener.onTouch(rview, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun alertMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
}
