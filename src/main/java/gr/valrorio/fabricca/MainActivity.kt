/*
 * Shows a loyalty-club home screen: on creation it registers the push token, then loads the
 * member's reward status and turns the response into the screen's texts, images and links.
 * GetDetails picks the register or welcome layout from the saved barcode and mobile and then
 * always calls fetchData. fetchData sends those values, the device id and lang to the rewards
 * endpoint; its listeners fill shops, the header image, pdfurl, the social links, the greeting and
 * the reward message, and then call pushit, which opens a news item once when the launch came from
 * a notification tap. Children started for result call back into onActivityResult, which runs
 * GetDetails again, so the status reloads after each of them. Button listeners read the fields
 * that the response overwrites (pdfurl, igurl, fburl, fbid), and most children receive the shared
 * bundle.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import gr.valrorio.fabricca.Models.Company
import gr.valrorio.fabricca.Models.Customer
import gr.valrorio.fabricca.Models.Gift
import gr.valrorio.fabricca.Models.GiftStatus
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    val activity: Activity = this@MainActivity
    val mContext: Context = this@MainActivity
    /**
     * Starts at 500, the same code fetchData treats as an unrecognised member; each parsed
     * response overwrites it.
     */
    var StatusCode = 500
    var ShopperID = -99
    var StatusMsg: String? = ""
    var customer = Customer()
    /**
     * Passed as the "myBundle" extra to most children; pushit adds "pushid" to it, so every child
     * launched after that also carries the pushid.
     */
    var bundle = Bundle()
    /**
     * Set by pushit from the launching intent: "1" for a notification tap, otherwise "0"
     * (including when the extra is absent).
     */
    lateinit var isnotificationclick: String
    lateinit var mMessage: TextView
    lateinit var mQuestion: TextView
    lateinit var mGift: TextView
    lateinit var rview: RelativeLayout
    /**
     * Assigned in onCreate before any read; the later methods dereference it with !!, so they must
     * not run before onCreate.
     */
    var pref: SharedPreferences? = null
    /**
     * Non-cancelable, so the user cannot close it; each response path of fetchData dismisses it.
     */
    lateinit var pDialog: ProgressDialog
    lateinit var linear_register: LinearLayout

    lateinit var register_btn: Button
    lateinit var cardButton: Button
    lateinit var stores_btn: Button
    lateinit var login_btn: Button
    lateinit var nea_btn: Button
    lateinit var head: ImageView
    lateinit var loyalimage: ImageView

    /**
     * Rebuilt from the "companies" array on every response that reaches the parsing step.
     */
    var shops = ArrayList<Company>()
    /**
     * Set only when a company with isHQ 1 arrives; reading it before that throws because it is
     * lateinit.
     */
    lateinit var item : Company;

    lateinit var url: String
    lateinit var body: String
    /**
     * Set by setLang in onCreate; fetchData puts it into the request, so setLang must run before
     * the first fetch.
     */
    lateinit var lang: String
    var currentPosition: Int = 0
    /**
     * Stays empty until a response brings the HQ company's img8; the delivery button hands this
     * value to WebActivity.
     */
    var pdfurl: String? = ""
    /**
     * igurl, fburl and fbid keep these defaults until a response supplies non-empty values for the
     * HQ company.
     */
    var igurl: String? = "https://www.instagram.com/example_shop/"
    var fburl: String? = "https://www.facebook.com/ExampleShop/"
    var fbid: String? = "YOUR_FACEBOOK_PAGE_ID"
    var islogged: Int = 0


    /**
     * Order matters here: prefs and the dialog are created first, then the language, the views and
     * their listeners, and only then saveDeviceToken and GetDetails, which read pref, lang and the
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        pref = PreferenceManager.getDefaultSharedPreferences(this)
        // The dialog uses the MyTheme style with a spinner; it is shown during fetchData.
        pDialog = ProgressDialog(this, R.style.MyTheme)

        pDialog.setCancelable(false)

        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Must precede GetDetails: fetchData reads the lateinit lang, which would throw if it had
        // not been set.
        setLang()

        rview = findViewById(R.id.rview)
        linear_register = findViewById(R.id.linear_register)

        cardButton = findViewById(R.id.cardButton)
        // The card, register and login buttons all pass the bundle with request code 1;
        // onActivityResult ignores the code and refreshes in every case.
        cardButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@MainActivity, CardActivity::class.java)
                i.putExtra("myBundle", bundle)
                activity.startActivityForResult(i, 1)

            }
        })

        register_btn = findViewById(R.id.register_btn)
        register_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@MainActivity, RegisterActivity::class.java)
                i.putExtra("myBundle", bundle)
                activity.startActivityForResult(i, 1)
            }
        })

        login_btn = findViewById(R.id.login_btn)
        login_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the same CardActivity as cardButton.
                val i = Intent(this@MainActivity, CardActivity::class.java)
                i.putExtra("myBundle", bundle)
                activity.startActivityForResult(i, 1)
            }
        })


        mQuestion = findViewById(R.id.mQuestion)

        head = findViewById(R.id.head)
        // Stays disabled until a response contains an HQ company.
        head.isEnabled = false

        stores_btn = findViewById(R.id.stores_btn)

        // Opens CardActivity without the bundle, with a slide-in animation.
        stores_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@MainActivity, CardActivity::class.java)
                startActivityForResult(i, 1)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

            }
        })

        nea_btn = findViewById(R.id.nea_btn);

        nea_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@MainActivity, NewsListActivity::class.java)
                i.putExtra("myBundle", bundle)
                startActivityForResult(i, 1)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })

        loyalimage = findViewById(R.id.member)

        // Tapping the member image reloads the status; pushit then runs again, but the tap extra
        // has already been removed.
        loyalimage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                fetchData()
            }
        })

        val instaButton = findViewById<ImageButton>(R.id.instaButton);

        instaButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The intent is first restricted to the Instagram package; if that app is missing,
                // startActivity throws ActivityNotFoundException, and the catch block sends the
                // same URL to any handler without the package.
                val uri = Uri.parse(igurl)
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.`package` = "com.instagram.android"

                // Fall back to the browser when the Instagram app is missing
                try {
                    startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(igurl)))
                }

            }

        })

        val faceButton = findViewById<ImageButton>(R.id.faceButton);

        faceButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                try {
                    // The installed Facebook app's version code chooses the URI form: at or above
                    // the threshold the page opens through fburl, below it by page id fbid. If the
                    // app is absent, getPackageInfo throws NameNotFoundException, which is caught,
                    // and nothing opens; no browser is tried.
                    val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                    if (versionCode >= 3002850) { //newer versions of fb app
                        val uri = Uri.parse("fb://facewebmodal/f?href=" + fburl)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } else { //older versions of fb app
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + fbid)))
                    }

                } catch (e: PackageManager.NameNotFoundException) {
                } catch (e: android.content.ActivityNotFoundException) {
                }

            }
        })


        val deliveryButton = findViewById<ImageButton>(R.id.deliveryButton);
        deliveryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // WebActivity receives pdfurl with ispdf "1"; before a response sets it, pdfurl is
                // still empty.
                val i = Intent(mContext, WebActivity::class.java)
                i.putExtra("name", "Delivery Menu")
                i.putExtra("url", pdfurl)
                i.putExtra("ispdf", "1")
                startActivityForResult(i, 1)

            }
        })

        mMessage = findViewById(R.id.mMessage)
        mGift = findViewById(R.id.mGift)

        // Both calls only queue network requests; their results arrive later through the Volley
        // listeners.
        saveDeviceToken()
        GetDetails()
    }

    /**
     * Runs after each fetchData response that reaches a listener, including the parse-failure
     * catch, but not after a network error or the offline return.
     */
    fun pushit() {

        val intent = getIntent()

        // getStringExtra returns null when the extra is absent, which is treated as "0".
        if (intent.getStringExtra("isnotificationclick") != null) {
            isnotificationclick = intent.getStringExtra("isnotificationclick")!!
        } else {
            isnotificationclick = "0"
        }

        if (isnotificationclick == "1") {
            // A tap is handled once: later fetches (a return from a child, a tap on member) must
            // not reopen the item.
            intent.removeExtra("isnotificationclick")

            // When the extra is absent, the default "5/5/7" splits into three segments and gives
            // pushid 7; the title falls back to the app name.
            val url = intent.getStringExtra("url") ?: "5/5/7"
            val title = intent.getStringExtra("name") ?: getString(R.string.app_name)

            println("isnotificationclick >>>>>" + isnotificationclick);
            println("title >>>>>" + getTitle());
            println("url >>>>>" + url);

            // The third path segment of the url is the push id
            val datacut = url.split("/".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            // Without a third, numeric segment there is no news item to open.
            if (datacut.size < 3 || datacut[2].toIntOrNull() == null) return
            println(datacut[0])
            println(datacut[1])
            println(datacut[2])

            // For example "a/b/42" gives pushid 42.
            val pos = Integer.parseInt(datacut[2])

            // NewsViewActivity receives pushid as an Int, while the shared bundle stores it as a
            // String.
            val i = Intent(mContext, NewsViewActivity::class.java)
            i.putExtra("title", title)
            i.putExtra("pushid", pos)
            i.putExtra("url", url)
            bundle.putString("pushid", pos.toString())
            i.putExtra("myBundle", bundle)

            // Started without a request code, so returning from the news item does not trigger
            // onActivityResult or a refresh.
            startActivity(i)
        }



    }


    /**
     * Chooses between the register panel and the welcome layout; both branches end in fetchData,
     * so the server response can still override the choice.
     */
    fun GetDetails() {

        mGift.setVisibility(View.INVISIBLE)

        // The register panel shows only when both keys are empty; a saved mobile alone counts as
        // registered.
        if ((pref!!.getString("userbarcode", "") == null || pref!!.getString("userbarcode", "") == "") &&
                (pref!!.getString("mobile", "") == "")) {

            linear_register.setVisibility(View.VISIBLE)
            mMessage.setText("")
            // cardButton is hidden in both branches.
            cardButton.setVisibility(View.INVISIBLE)
            mQuestion.setText(getString(R.string.eisai_melos))
            fetchData()
            return
        }
        linear_register.setVisibility(View.INVISIBLE)

        mQuestion.setText(getString(R.string.kalos_ilthes_club))
        cardButton.setVisibility(View.INVISIBLE)
        mMessage.setText("")

        fetchData()


    }

    /**
     * When there is no network, an alert is shown and the method returns before the dialog or
     * pushit, so a pending notification tap waits for a later successful fetch.
     */
    fun fetchData() {

                if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)){
                    UtilitiesWorx.Alerting("\u039d\u03bf Internet :(","No internet connection available..", activity)
                    return
                }

                mMessage.setText("")
                mGift.setVisibility(View.INVISIBLE)
                println("onStart")
                pDialog.show()
                // "0000" is sent for either value that was never saved.
                var barcode = "0000"
                if (pref!!.getString("userbarcode", "") != null && pref!!.getString("userbarcode", "") != "") {
                    barcode = pref!!.getString("userbarcode", "0000")
                }
                var mobile = "0000"
                if (pref!!.getString("mobile", "0000") != null && pref!!.getString("mobile", "") != "") {
                    mobile = pref!!.getString("mobile", "0000")
                }


                val params = HashMap<String, String>()
                params.put("mobile", mobile)
                params.put("code", barcode)
                // ANDROID_ID identifies the device to the server alongside mobile and code.
                val deviceid = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                params.put("deviceid", deviceid)
                params.put("platform", "Android")
                params.put("AccessKey", "YOUR_REWARDS_ACCESS_KEY")
                params.put("lang", lang)


                val query = "https://api.loyalty.example/api/api/LoyalsRewardStatus"

                // A GET request built through CustomRequest with the params above; both listeners
                // run once the shared queue delivers the result.
                val jsonObjReq: CustomRequest = object : CustomRequest(Request.Method.GET, query, params,
                        Response.Listener<JSONObject> { response ->
                            try {
                                Log.d("page", "showing length: " + response)
                                // getInt and getString throw JSONException when a key is missing;
                                // control then jumps to the catch, which dismisses the dialog and
                                // still calls pushit.
                                StatusCode = response.getInt("StatusCode")
                                StatusMsg = response.getString("msg")


                                // 500 means the saved identity was not accepted: the stored
                                // userbarcode, barcode and mobile are removed and the register
                                // layout is restored. commit writes synchronously, so the next
                                // GetDetails sees the empty keys. Parsing still continues
                                // afterwards.
                                if (StatusCode == 500) {

                                    val editor = pref!!.edit()
                                    editor.remove("userbarcode")
                                    editor.remove("barcode")
                                    editor.remove("mobile")
                                    editor.commit()

                                    linear_register.setVisibility(View.VISIBLE)
                                    mMessage.setText("")
                                    cardButton.setVisibility(View.INVISIBLE)
                                    mGift.setVisibility(View.INVISIBLE)
                                    mQuestion.setText(getString(R.string.eisai_melos))


                                }


                                shops.clear()
                                // getJSONArray throws when the key is missing or is not an array,
                                // so a response without "companies" ends in the catch block and
                                // skips the user, gifts and message steps.
                                if (response.getJSONArray("companies") != null) {
                                    val companyarray = response.getJSONArray("companies")
                                    var i = 0
                                    val size = companyarray.length()
                                    while (i < size) {
                                        val objstr = companyarray.get(i) as JSONObject

                                        val company = Gson().fromJson(objstr.toString(), Company::class.java)
                                        shops.add(company)
                                        i++

                                    }
                                    // Every company with isHQ 1 applies its settings; if there are
                                    // several, the last one wins for item, pdfurl and the links.
                                    for (comp in shops) {
                                        println("comp >>>" + comp.isHQ)
                                        if (comp.isHQ == 1) {
                                            item = comp;

                                            head.setEnabled(true)
                                            stores_btn.setEnabled(true)

                                            // The header image is loaded from img7, with photo3
                                            // shown while loading and on error; an empty img7
                                            // leaves the current image.
                                            if (comp.img7 != null && comp.img7 != ""){
                                                val imgsurl = "https://api.loyalty.example/Images/companies/" + comp.img7
                                                Picasso.with(this@MainActivity)
                                                        .load(imgsurl)
                                                        .placeholder(R.drawable.photo3)
                                                        .error(R.drawable.photo3)
                                                        .into(head)
                                            }

                                            // img8 becomes the PDF address, and the delivery
                                            // button is enabled.
                                            if (comp.img8 != null && comp.img8 != ""){
                                                pdfurl = "https://api.loyalty.example/Images/companies/" + comp.img8
                                                val deliveryButton = findViewById<ImageButton>(R.id.deliveryButton);
                                                deliveryButton.setEnabled(true)
                                            }

                                            // Empty or null values keep the previous link, which
                                            // at first is the default.
                                            if (comp.facebookUrl != null && comp.facebookUrl != "") {
                                                fburl  = comp.facebookUrl.toString()
                                            }

                                            if (comp.instagramUrl != null && comp.instagramUrl != "") {
                                                igurl = comp.instagramUrl.toString()
                                            }

                                            if (comp.facebookPageId != null && comp.facebookPageId != "") {
                                                fbid = comp.facebookPageId.toString()
                                            }
                                        }


                                    }

                                }


                                // getJSONObject throws if "user" is missing, so that case also
                                // ends in the catch; otherwise fnameEl is appended to the
                                // greeting.
                                if (response.getJSONObject("user") != null) {

                                    val gson = Gson()
                                    customer = gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                                    if (customer != null) {
                                        mQuestion.setText(getString(R.string.kalos_ilthes_sto_club) + " " + customer.fnameEl)
                                    }

                                } else {
                                    UtilitiesWorx.snackEm(getString(R.string.ta_steixeia_pou_katax_den_einai_sosta),
                                            "Attention", Snackbar.LENGTH_LONG, rview, activity)
                                }

                                var gifts = ArrayList<Gift>()
                                if (response.getJSONArray("gifts") != null) {
                                    val giftarray = response.getJSONArray("gifts")
                                    var i = 0
                                    val size = giftarray.length()
                                    while (i < size) {
                                        val objstr = giftarray.get(i) as JSONObject
                                        gifts.add(Gson().fromJson(objstr.toString(), Gift::class.java))
                                        i++
                                    }
                                }


                                // Each element of "itemsleft" becomes a GiftStatus, which feeds
                                // the reward message below.
                                var giftsitems = ArrayList<GiftStatus>()
                                if (response.getJSONArray("itemsleft") != null) {
                                    val gitemsarray = response.getJSONArray("itemsleft")
                                    var i = 0
                                    val size = gitemsarray.length()
                                    while (i < size) {
                                        val objstr = gitemsarray.get(i) as JSONObject
                                        giftsitems.add(Gson().fromJson(objstr.toString(), GiftStatus::class.java))
                                        i++
                                    }
                                }

                                // Only the last item's message is shown
                                var msgreward = getString(R.string.kane_tin_proti_agora)
                                // Each pass overwrites msgreward: misc2 values "A" then "B" give
                                // "B \n". An empty list keeps the default text.
                                if (giftsitems.size > 0) {
                                    for (item in giftsitems) {

                                        msgreward = item.misc2;
                                        msgreward = msgreward + " \n"
                                    }
                                }

                                // The text is parsed as HTML, so tags inside misc2 format it.
                                mMessage.setText(Html.fromHtml(msgreward))


                                Log.d("page", "showing length: " + response.length())
                                Log.d("page", "showing results: " + response)

                                // The dialog is closed before pushit may start NewsViewActivity on
                                // top.
                                pDialog.dismiss()

                                pushit()

                            } catch (e: Exception) {
                                pDialog.dismiss()
                                e.printStackTrace()
                                Log.d("page", "exception ")
                                pushit()
                            }
                        }, Response.ErrorListener { error ->
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message)
                    val networkResponse = error.networkResponse

                    if (networkResponse != null && networkResponse.statusCode != 401) {
                        val HttpResponseCode = networkResponse.statusCode

                    }
                }) {

                    override fun getParams(): Map<String, String> {
                        val params = HashMap<String, String>()
                        return params
                    }


                }

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(jsonObjReq, "json_req")

            }

    /**
     * Every return from a child started for result, whatever its code or result, reloads the
     * layout and status, so a registration or login done in the child shows here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        GetDetails()
    }



    /* FIREBASE*/

    fun saveDeviceToken() {

        // The token can be null before Firebase has one; the method then returns and does not
        // retry.
        val token = FirebaseInstanceId.getInstance().token
        val LATEST_KEY_DEVICE_TOKEN = pref!!.getString("LATEST_KEY_DEVICE_TOKEN", "")
        if (token == null) {
            return
        }

        // DO NOT UPDATE IF TOKEN IS THE SAME
        if (LATEST_KEY_DEVICE_TOKEN != "" && token == LATEST_KEY_DEVICE_TOKEN) {
            System.out.print("NOT UPDATED DeviceToken is the same");
            return;

        }

        // misc1 carries the saved barcode, or an empty string when none is saved, and misc2
        // carries the device maker and model.
        val params = HashMap<String, String>()
        params.put("pushuseruid", "")
        params.put("deviceToken", token)

        val deviceid = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        params.put("deviceID", deviceid)
        params.put("platform", "Android")
        params.put("AccessKey", "YOUR_PUSH_ACCESS_KEY")
        params.put("misc1", pref!!.getString("userbarcode", ""))
        params.put("misc2", Build.MANUFACTURER + " " + Build.MODEL)

        // The network check runs after the params are built; offline, nothing is sent, and the
        // next call tries again.
        if (!UtilitiesWorx.haveNetworkConnection(this, mContext)) return

        val jsonObjReq: CustomRequest = object : CustomRequest(Request.Method.GET, "https://api.loyalty.example/push/pushtokenv2", params,
                Response.Listener<JSONObject> { response ->
                    try {
                        println("response: " + response)
                        val StatusCode = response.getInt("StatusCode")
                        val StatusMsg = response.getString("msg")
                        // Only a StatusCode of 200 stores the token, under three keys; any other
                        // code leaves LATEST_KEY_DEVICE_TOKEN unchanged, so the token is sent
                        // again on the next call.
                        if (StatusCode == 200) {
                            pref!!.edit().putBoolean("hasDeviceToken", true).apply();
                            pref!!.edit().putString("deviceToken", token).apply();
                            pref!!.edit().putString("LATEST_KEY_DEVICE_TOKEN", token).apply();
                            println("token saved:" + token);

                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error ->
            VolleyLog.d("Error: " + error.message)
            val networkResponse = error.networkResponse

            if (networkResponse != null && networkResponse.statusCode != 401) {

                val HttpResponseCode = networkResponse.statusCode


            }
        }) {

            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                return params
            }


        }

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_req")

    }

    /**
     * Builds a notification whose tap reopens MainActivity with FLAG_ACTIVITY_SINGLE_TOP; the app
     * name serves as both the channel id and the channel name.
     */
    fun showNotification(title: String, message: String) {
        val channelId = getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val notifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val i = Intent(mContext, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the same pending intent
        // instead of creating a new one.
        val pi = PendingIntent.getActivities(mContext, 0, arrayOf(i), PendingIntent.FLAG_UPDATE_CURRENT)

        // BUILD THE NOTIFICATION
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { // check for OREO+
            // Create a NotificationChannel
            val mChannel = NotificationChannel(channelId, getString(R.string.app_name), importance)
            mChannel.lightColor = Color.GREEN
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500)
            notifyMgr.createNotificationChannel(mChannel)



            // setChannelId below replaces the "my_channel_01" passed here, so the notification
            // goes to the channel created just above.
            val notification = Notification.Builder(mContext, "my_channel_01")
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setChannelId(channelId)
                    .setContentIntent(pi)
                    .build()

            // A fixed id means each new notification replaces the previous one; before Oreo, id 1
            // is used instead.
            notifyMgr.notify(101, notification)
        } else {

            val notification = Notification.Builder(mContext)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pi)
                    .build()

            // Before Oreo, the default sound is added to whatever defaults the builder set.
            notification.defaults = notification.defaults or Notification.DEFAULT_SOUND


            notifyMgr.notify(1, notification)
        }


    }

    /*LANGUAGES*/

    fun setLang() {
        // Any stored value other than "el", including a missing one, gives "en"; the default
        // locale and the base context's resource configuration are then switched, so later
        // getString calls return that language.
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        if (pref.getString("lang", "en") == "el") lang = "el" else lang = "en"

        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val res = baseContext.resources
        val conf = res.configuration
        conf.locale = myLocale
        baseContext.resources.updateConfiguration(conf, baseContext.resources.displayMetrics)
        Log.d("page", "lang selected : " + lang)
        Log.d("page", "lang device : " + Locale.getDefault().getLanguage())
    }


    /**
     * Only the tags "el" and "en" change lang; the choice is neither saved nor applied to the
     * locale, so it affects only later fetchData calls in this instance, until setLang runs again.
     */
    fun setLangAction(v: View) {
        if (v.tag == "el") lang = "el"
        if (v.tag == "en") lang = "en"


    }

    /**
     * Started for result, so returning from AboutActivity runs GetDetails and reloads the status.
     */
    fun goAbout(v: View) {
        val intent = Intent(this, AboutActivity::class.java)

        startActivityForResult(intent, 1)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}
