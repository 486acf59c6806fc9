package gr.valrorio.fabricca

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README), not a test: starts the manifest's launcher activity under
 * Robolectric against the backend stand-in, follows the activity it opens and prints that
 * screen with its visible texts.
 */
class StartApp : ClubTest() {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = start(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val intent = shadowOf(launcher).nextStartedActivity
        val screen = start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        if (screen is MainActivity) waitFor("status reply") { !screen.pDialog.isShowing }
        println("${launcher.javaClass.simpleName} -> ${screen.javaClass.simpleName} \"${screen.title}\"")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
