/*
 * Lets the user pick the "el" or "en" language. setLangAction reads the tapped view's tag and
 * applies that locale to the process default and to this context's resources. It then stores the
 * choice with firststart set to false, opens MainActivity and closes itself.
 */
package gr.valrorio.fabricca

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

class SelectActivity : AppCompatActivity() {
    var pref: SharedPreferences? = null
    lateinit var lang : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select)

        pref = PreferenceManager.getDefaultSharedPreferences(this)
    }

    fun setLangAction(v : View) {
        if(v.tag  == "el"){
            lang = "el"
        }
        if(v.tag  == "en"){
            lang = "en"
        }

        val locale = Locale(lang)
        Locale.setDefault(locale)

        val config = baseContext.resources.configuration
        config.locale = locale

        baseContext.resources.updateConfiguration(config,baseContext.resources.displayMetrics)

        val editor = pref!!.edit()
        editor.putString("lang", lang)
        editor.putBoolean("firststart", false)
        // commit writes synchronously, so the choice is stored before MainActivity starts and this
        // screen finishes.
        editor.commit()
        startActivity(Intent(this, MainActivity::class.java))
        finish()

    }
}
