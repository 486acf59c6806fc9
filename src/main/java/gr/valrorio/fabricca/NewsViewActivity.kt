/*
 * Shows a single news item, which comes either as a parcelable in the launching intent's
 * "myBundle" extra or, when that bundle carries a "pushid", from a Volley GET to the news API. The
 * fetched JSON is parsed with Gson, and its first entry replaces `item` before getDetails renders
 * it. Both paths fill the title view, build an HTML block from title, date, body and optional
 * link, load the image with Picasso, and make the image open GalleryActivity. onCreate must set up
 * pDialog and the views before fetchData runs, because the response callback uses them.
 */
package gr.valrorio.fabricca

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.VolleyLog
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import gr.valrorio.fabricca.Models.Nea
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

class NewsViewActivity : AppCompatActivity() {

    val mContext: Context = this;
    var txt : String = "";
    /**
     * Starts at 500 and empty until a successful response overwrites both from its "StatusCode"
     * and "msg" fields.
     */
    var StatusCode : Int  = 500;
    var StatusMsg :String?  = ""
    /**
     * Stays null when the bundle has no "pushid"; fetchData is only started for a non-null,
     * non-empty value, which is what makes `pushID!!` there hold.
     */
    var pushID:String? = "";
    lateinit var lang : String
    /**
     * Left uninitialized when the bundle holds no usable parcelable, so readers in onCreate check
     * isInitialized first.
     */
    lateinit var item: Nea
    lateinit var pDialog : ProgressDialog
    lateinit var imageView:ImageView
    lateinit var titleTextView:TextView
    lateinit var descrTextView:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_view)
        setLang();

        pDialog = ProgressDialog(this,R.style.MyTheme);
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        imageView   = findViewById(R.id.imageView)
        titleTextView = findViewById(R.id.titleTextView)
        descrTextView = findViewById(R.id.descrTextView)

        // If the intent has no "myBundle", `args` is null and each lookup below throws; the empty
        // catch blocks absorb that and the matching field keeps its default.
        val args = intent.getBundleExtra("myBundle")

        try{
            item = args.getParcelable("item") as Nea
        }
        catch (ex:Exception)
        {}
        try{
            pushID = args.getString("pushid")
        }
        catch (ex:Exception)
        {}

        // Guards against the failed parcelable read above, where touching `item` would throw
        // UninitializedPropertyAccessException.
        if (this::item.isInitialized){
            if(item.newsID != null){
                var title = item.nameEl
                var url = "https://www.newsportal.example/Images/News/"+item.img1

                // A value such as "2021-03-04T09:15:00.50" matches this pattern; on ParseException
                // `myDate` stays "" and the small tag renders empty.
                val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS")
                var myDate =""
                try {
                    myDate = UtilitiesWorx.getDateToString(simpleDateFormat1.parse(item.datein))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                var link:String = ""
                // The link text is added only when a redirect URL exists, and it lands after the
                // closing paragraph tag.
                if(item.redirectUrl != null){
                    link += "Σύνδεσμος:" + item.redirectUrl
                }

                titleTextView.setText(item.nameEl)

                var txtOut = ""
                txtOut +=   "<strong>" + title +"</strong>"
                txtOut +=   "<br/><small>" + myDate +"</small>"
                // For title "A", date "04/03/2021" and body "B" with no link, the markup is
                // <strong>A</strong><br/><small>04/03/2021</small><br/><p>B</p><br/>.
                txtOut +=   "<br/><p>" + item.txtEl +"</p><br/>"+ link


                descrTextView.text  = Html.fromHtml( txtOut )
                val p = Picasso.with(this).load(url)
                p.placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                p.into(imageView)
                // The list holds only this one image URL, so the gallery is opened at index 0.
                var images = ArrayList<String>()
                images.add(url);

                imageView.setOnClickListener {
                    var i = Intent(this@NewsViewActivity, GalleryActivity::class.java)
                    i.putStringArrayListExtra("ePimagesarray",images);
                    i.putExtra("index", 0);
                    i.putExtra("name", item.nameEl);
                    startActivity(i);
                }

            }
        }

        // If the bundle held both an item and a pushid, the item is drawn first, then replaced
        // once the fetch returns.
        if(pushID != null && pushID!="") {
            fetchData()
        }
    }

    // called after a pushed news item has been fetched, to fill the screen with the Item object data
    fun getDetails()
    {
        // Only ids above zero are rendered; otherwise the views keep whatever onCreate left in
        // them.
        if (item.newsID.toInt() > 0) {
            var title = item.nameEl
            var url = "https://www.newsportal.example/Images/News/" + item.img1

            val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS")
            var myDate = ""
            try {
                myDate = UtilitiesWorx.getDateToString(simpleDateFormat1.parse(item.datein))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            var link: String = ""
            if (item.redirectUrl != null) {
                link += "Σύνδεσμος:" + item.redirectUrl
            }

            titleTextView.setText(item.nameEl)

            var txtOut = ""
            txtOut += "<strong>" + title + "</strong>"
            txtOut += "<br/><small>" + myDate + "</small>"
            txtOut += "<br/><p>" + item.txtEl + "</p><br/>" + link


            descrTextView.text = Html.fromHtml(txtOut)
            val p = Picasso.with(this).load(url)
            p.placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
            p.into(imageView)
            var images = ArrayList<String>()
            images.add(url);

            imageView.setOnClickListener {
                var i = Intent(this@NewsViewActivity, GalleryActivity::class.java)
                i.putStringArrayListExtra("ePimagesarray", images);
                i.putExtra("index", 0);
                i.putExtra("name", item.nameEl);
                startActivity(i);
            }

        }
    }

    fun fetchData() {
        // Without a connection the user gets an alert and no request or progress dialog is
        // started.
        if (!UtilitiesWorx.haveNetworkConnection(this,mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", this);
            return;
        }

        System.out.println("onStart");
        // show loading progress dialog
        pDialog.show();

        val url = "https://www.newsportal.example/api/api/LoyalsGetNews";

        val params = HashMap<String, String > ()
        params["customeruid"] = "YOUR_CUSTOMER_UID"
        val android_id = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID
        )
        params["deviceid"] = android_id
        params["platform"] = "Android"
        // Non-null here because onCreate only calls fetchData after checking pushID.
        params["newsID"] = pushID!!
        params["clientkey"] = "YOUR_CLIENT_KEY"

        // Request JSON respone
        val jsonReq = object : CustomRequest (
                com.android.volley.Request.Method.GET, url, params,
                com.android.volley.Response.Listener<JSONObject> { response ->
                    try {
                        // disable loading progress dialog
                        pDialog.dismiss();

                        Log.d("page", "showing length: "+response);

                        // getInt and getString throw JSONException when a key is missing, which
                        // sends control to the catch block below.
                        StatusCode          = response.getInt("StatusCode");
                        StatusMsg           = response.getString("msg");

                        // get the news
                        if (response.getJSONArray("news") != null) {
                            var items               = ArrayList<Nea>();
                            val jsonArray = response.getJSONArray("news");
                            // Every element is converted to a Nea, but only index 0 is shown.
                            for (i in 0..(jsonArray.length() - 1)) {
                                val jsonObject = jsonArray.get(i) as JSONObject
                                val parsedModuleObject =
                                        Gson().fromJson<Nea>(jsonObject.toString(), Nea::class.java)
                                items.add(parsedModuleObject)
                            }
                            // An empty "news" array leaves the screen unchanged.
                            if(items.size>0){
                                //load the first item
                                item = items[0];
                                getDetails();
                            }

                        }

                        Log.d("page", "showing length: "+response.length());
                        Log.d("page", "showing results: "+response);

                    } catch (e: Exception) {
                        pDialog.dismiss();
                        e.printStackTrace();
                        Log.d("page", "exception ");
                    }
                },
                com.android.volley.Response.ErrorListener { error ->
                    // hide the progress dialog
                    pDialog.dismiss();

                    VolleyLog.d("Error: " + error.message)

                    // Only 401 is singled out, and its branch just returns, so every failure ends
                    // with the dialog hidden and the screen left as it was.
                    val response = error.networkResponse
                    if (response != null) {
                        when (response.statusCode) {
                            401 -> {
                                return@ErrorListener
                            }
                        }
                    }
                }) {

            /**
             * No extra form parameters are sent
             */
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                return params
            }

        }

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req");

    }

    // For Language
    fun setLang()
    {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored "lang" preference defaults to "en", and any value other than "el" is treated
        // as "en".
        val s = sharedPreferences.getString("lang", "en");
        if (s=="el") lang = "el"
        else lang = "en";

        val locale = Locale(lang)
        // Sets both the JVM default locale and the base context's resource configuration, so later
        // resource lookups in this activity use the chosen language.
        Locale.setDefault(locale)

        val config = baseContext.resources.configuration

        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        Log.d("page", "lang selected : " + lang)
        Log.d("page", "lang device : " + Locale.getDefault().getLanguage())
    }
}
