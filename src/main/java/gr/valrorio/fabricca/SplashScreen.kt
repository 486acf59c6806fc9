/*
 * Shows a full-screen splash layout for a fixed delay, then opens either SelectActivity or
 * MainActivity and finishes itself. The default shared preferences drive both choices. A non-empty
 * "lang" value runs setLang before the window flags are set. The "firststart" flag is read only
 * when the delayed task runs, not at creation, and it picks the next screen. The delayed task is
 * posted on the activity's own handler, which onDestroy clears.
 */
package gr.valrorio.fabricca

import android.annotation.TargetApi
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class SplashScreen : AppCompatActivity() {

    var pref: SharedPreferences? = null
    lateinit var lang: String
    /**
     * The delay is in milliseconds, so 1500 keeps the splash up for a second and a half before the
     * next screen opens.
     */
    private val SPLASH_TIME_OUT = 1500
    private val handler = Handler()


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // An empty or missing "lang" leaves the device locale untouched; only a stored choice
        // switches it.
        if (pref!!.getString("lang", "") != "")
            setLang()

        window.decorView.systemUiVisibility = 8
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)


        handler.postDelayed({
            // A missing key counts as a first start, so a fresh install goes to SelectActivity
            // until something stores false.
            if (pref!!.getBoolean("firststart", true)) {
                val i = Intent(this@SplashScreen, SelectActivity::class.java)
                startActivity(i)
            }
            else{
                val i = Intent(this@SplashScreen, MainActivity::class.java)
                startActivity(i)
            }
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }, SPLASH_TIME_OUT.toLong())
    }

    override fun onDestroy() {
        // Back during the delay finishes the splash; the next screen must not open after it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun setLang() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val curLang = sharedPref!!.getString("lang", "en")
        // Any stored value other than "el", including an unknown code, falls back to English.
        if (curLang == "el")
            lang = "el"
        else
            lang = "en"

        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = baseContext.resources.configuration
        // This updates the base context's configuration, so resources looked up after this point
        // use the chosen locale.
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)


        Log.d("page", "lang selected : " + lang)
        Log.d("page", "lang device : " + Locale.getDefault().language)
    }

}
