/*
 * Shows the about screen: the layout carries the app's name, and the version line is the ekdosi
 * string, a space, then the installed package's versionName.
 */
package gr.valrorio.fabricca

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's name (in the layout) and its version.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.versionText).text = getString(R.string.ekdosi) + " " + versionName
    }
}
