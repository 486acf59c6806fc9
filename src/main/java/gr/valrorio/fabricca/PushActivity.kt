/*
 * Serves as the landing screen for a notification tap. It reads the saved language, then checks
 * whether the launching intent is marked as a notification click. If so, it takes a numeric id
 * from the third slash-separated piece of the url and starts MainActivity in a cleared task,
 * copying over the title, id, url and flag. setLang runs before pushit, and an intent not marked
 * "1" leaves this screen on its own layout.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatActivity

class PushActivity : AppCompatActivity() {
    var pref: SharedPreferences? = null
    val activity: Activity = this
    val mContext: Context = this
    /**
     * Filled on each forward, it carries the id again as a string under "pushid", beside the
     * integer extra of the same name.
     */
    var bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)
        setLang()
        pushit()
    }

    fun pushit() {
        val intent = getIntent()

        // A missing extra counts as "0", so only an explicit "1" leads to forwarding.
        if (intent.getStringExtra("isnotificationclick") != null)
            isnotificationclick = intent.getStringExtra("isnotificationclick")!!
        else
            isnotificationclick = "0"

        if (isnotificationclick == "1") {

            val currentURL: String
            if (intent.getStringExtra("url") != null)
                currentURL = intent.getStringExtra("url")!!
            else
                currentURL = "5/5/7"

            val name = if (intent.getStringExtra("name") != null) intent.getStringExtra("name") else getString(R.string.app_name)

            println("isnotificationclick >>>>>$isnotificationclick")
            println("title >>>>>$title")

            println("url >>>>>$currentURL")
            // Trailing empty pieces are dropped, so both "5/5/7" and "5/5/7/" split into the three
            // pieces "5", "5", "7" and yield pushid 7.
            var datacut = currentURL.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Without a third, numeric piece there is no pushid, and nothing is forwarded.
            if (datacut.size < 3 || datacut[2].toIntOrNull() == null) return
            println(datacut[0])
            println(datacut[1])
            println(datacut[2])

            val pushid = Integer.valueOf(datacut[2])

            val intent = Intent(mContext, MainActivity::class.java)
            // Together these flags start MainActivity in a task cleared of its earlier activities,
            // not stacked on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("title", name)
            intent.putExtra("pushid", pushid)
            intent.putExtra("url", currentURL)
            intent.putExtra("isnotificationclick", "1")
            bundle.putString("pushid", pushid.toString())
            intent.putExtra("myBundle", bundle)
            startActivity(intent)
        }
    }

    lateinit var url: String
    lateinit var isnotificationclick: String
    lateinit var body: String
    lateinit var lang: String

    fun setLang() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Any value other than "el", including an unset key that falls back to "en", selects "en".
        val lng = preferences!!.getString("lang", "en")
        if (lng == "el")
            lang = "el"
        else
            lang = "en"
    }


}
