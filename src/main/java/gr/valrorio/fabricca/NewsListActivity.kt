/*
 * Fetches the club's news as JSON once the screen is created and lists it in a RecyclerView. The
 * adapter is built on the same items list that the reply handler later clears and refills, so
 * notifyDataSetChanged is enough to redraw. A spinner dialog that cannot be cancelled covers the
 * wait. It is dismissed on success, on a parse failure and on a network error alike. The language
 * stored in the shared preferences is read before the adapter is built and passed to it.
 */
package gr.valrorio.fabricca

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyLog
import com.google.gson.Gson

import gr.valrorio.fabricca.Models.Nea
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import org.json.JSONObject

/**
 * Lists the club's news; a row opens NewsViewActivity with that item.
 */
class NewsListActivity : AppCompatActivity() {

    val mContext: Context = this
    var StatusCode: Int = 500
    var StatusMsg: String? = ""
    lateinit var lang: String
    lateinit var pDialog: ProgressDialog
    lateinit var recyclerView: RecyclerView
    /**
     * The reply handler clears and refills this list rather than replacing it, so the adapter made
     * in onCreate keeps seeing the current items.
     */
    var items = ArrayList<Nea>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        // Must run before the adapter is built, since lang is lateinit and read there.
        setLang()

        pDialog = ProgressDialog(this, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RecyclerViewAdapter(this, items, mContext, lang)

        fetchData()
    }

    fun fetchData() {
        // Offline, an alert is shown, no request is sent and the list stays empty.
        if (!UtilitiesWorx.haveNetworkConnection(this, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", this)
            return
        }
        pDialog.show()

        // CustomRequest appends these to the URL as query parameters; deviceid is the device's
        // Android ID.
        val params = HashMap<String, String>()
        params["customeruid"] = "YOUR_CUSTOMER_UID"
        params["deviceid"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        params["platform"] = "Android"
        params["clientkey"] = "YOUR_CLIENT_KEY"

        val jsonReq = object : CustomRequest(
                com.android.volley.Request.Method.GET, "https://www.newsportal.example/api/api/LoyalsGetNews", params,
                com.android.volley.Response.Listener<JSONObject> { response ->
                    try {
                        pDialog.dismiss()
                        StatusCode = response.getInt("StatusCode")
                        StatusMsg = response.getString("msg")
                        val jsonArray = response.getJSONArray("news")
                        // Clearing first keeps a repeated fetch from listing items twice.
                        items.clear()
                        for (i in 0 until jsonArray.length()) {
                            // Each element is turned back into text and parsed on its own. An
                            // element Gson cannot map throws into the catch, which leaves the
                            // items parsed so far in the list without a redraw.
                            items.add(Gson().fromJson(jsonArray.get(i).toString(), Nea::class.java))
                        }
                        recyclerView.adapter!!.notifyDataSetChanged()
                    } catch (e: Exception) {
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")
                    }
                },
                com.android.volley.Response.ErrorListener { error ->
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message)
                }) {

            // An empty map here leaves the URL query built by CustomRequest as the only place the
            // params travel.
            override fun getParams(): Map<String, String> {
                return HashMap()
            }
        }
        // The tag groups this request in the one queue AppController holds.
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
    }

    fun setLang() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // Any stored value other than el, including none at all, gives en.
        lang = if (sharedPref.getString("lang", "en") == "el") "el" else "en"
    }
}
