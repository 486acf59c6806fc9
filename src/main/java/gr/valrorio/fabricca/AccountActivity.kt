/*
 * Shows and edits a customer's profile: names, email, mobile, birthday, gender and a consent
 * switch. onCreate reads the language, builds a non-cancelable spinner, binds the views and calls
 * fetchData. fetchData sends the stored mobile and barcode to the status endpoint; a 200 reply is
 * parsed with Gson into customer, and GetDetails copies it into the form, while any other status
 * closes the screen. The date listener and the gender dialog write into shared fields
 * (birthdaydatesql, gender, genderid). Saving goes through a confirmation dialog to GoUpdate,
 * which checks those fields in order, takes the access key from the "custUID" preference and
 * queues the update request.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import gr.valrorio.fabricca.Models.CountryCode
import gr.valrorio.fabricca.Models.Customer
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import java.util.Calendar

import org.json.JSONObject

class AccountActivity : AppCompatActivity() {

    val activity: Activity = this@AccountActivity
    val mContext: Context = this@AccountActivity


    // Views:
    lateinit var mobile_et: EditText
    lateinit var email_et: EditText
    lateinit var fname_et: EditText
    lateinit var lname_et: EditText
    lateinit var mswitch: Switch
    lateinit var message: TextView
    lateinit var save_btn: Button
    lateinit var date_btn: Button
    lateinit var gender_btn: Button
    lateinit var code_btn: Button
    lateinit var rview: RelativeLayout


    // Components & vars:
    lateinit var fname: String
    lateinit var lname: String
    lateinit var email: String
    var mobile_data = ""

    /**
     * Starts at 500 and is overwritten only by GoUpdate's response handler; fetchData reads its
     * status into a local of the same name.
     */
    var StatusCode = 500
    var ShopperID = -99
    var countrycode: String? = ""
    var StatusMsg: String? = ""
    var hint: String? = ""
    var gender = ""
    /**
     * Display form of the birthday, day-month-year without zero padding, written by the date
     * listener and GetDetails and shown on date_btn.
     */
    lateinit var birthdaydate: String
    /**
     * Birthday as yyyy-MM-dd, sent as "dob" by GoUpdate, which refuses to save while it is empty;
     * onCreate sets it to "" so this check can run before any date is chosen.
     */
    lateinit var birthdaydatesql: String
    var accesskey = ""
    /**
     * DatePicker months are zero-based, so every month value below is shifted by one before
     * display. Example: picking 5 March 1990 arrives as year 1990, month 2, day 5, giving
     * birthdaydate "5-3-1990" and birthdaydatesql "1990-03-05".
     */
    private val myDateListener =
        DatePickerDialog.OnDateSetListener { view, year, month, day ->
            println("view: $view")
            // Storing the pick in the shared current_* fields also changes the values GetDetails
            // and onCreateDialog work with.
            current_Year = year
            current_Month = month
            current_Day = day
            // add normal 1
            val months = (current_Month + 1).toString()
            val days = current_Day.toString()

            // zero-padded for the SQL date
            val months_view = if (current_Month + 1 < 10) "0$months" else months
            val days_view = if (current_Day < 10) "0$current_Day" else days
            val str = "" + current_Day + "-" + (current_Month + 1) + "-" + current_Year
            birthdaydate = str
            val str_sql = "" + current_Year + "-" + months_view + "-" + days_view
            birthdaydatesql = str_sql
            date_btn.text = birthdaydate
        }

    var customer = Customer()

    var genderid = 0

    var bundle = Bundle()
    var countries = ArrayList<CountryCode>()
    var countriesnames = ArrayList<String>()
    var genders = ArrayList<String>()

    /**
     * Zero-based index of the chosen gender; it starts at 0, so the gender dialog preselects the
     * first entry until something else is picked or loaded.
     */
    internal var catPicked: Int? = 0
    /**
     * 1 while the consent switch is on, 0 otherwise; GoUpdate will not send anything while it is
     * 0.
     */
    var gdpr = 0
    /**
     * Shared picker state, replaced in onCreate by today minus ten years, then by a loaded
     * birthday or by the user's pick.
     */
    var current_Year = 2019
    var current_Month = 1
    var current_Day = 1
    internal var calendar = Calendar.getInstance()

    var pref: SharedPreferences? = null

    lateinit var pDialog: ProgressDialog

    var barcode_data = ""
    var currentPosition = 0
    lateinit var lang: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        // Initialize a new progress dialog instance
        setLang()
        // Built before fetchData, which shows this spinner at once; both request paths dismiss it
        // in their success, exception and error branches.
        pDialog = ProgressDialog(this, R.style.MyTheme)
        // Set progress dialog style spinner
        pDialog.setCancelable(false) // disable dismiss by tapping outside of the dialog
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        birthdaydate = ""
        birthdaydatesql = ""
        // The picker's starting point defaults to ten years before today until a loaded birthday
        // replaces it.
        current_Year = calendar.get(Calendar.YEAR) - 10
        current_Month = calendar.get(Calendar.MONTH)
        current_Day = calendar.get(Calendar.DAY_OF_MONTH)

        // INITIALIZE VIEW ELEMENTS
        rview = findViewById(R.id.rview)
        mswitch = findViewById(R.id.mswitch)
        fname_et = findViewById(R.id.fname_et)
        lname_et = findViewById(R.id.lname_et)
        email_et = findViewById(R.id.email_et)
        mobile_et = findViewById(R.id.mobile_et)
        date_btn = findViewById(R.id.date_btn)
        gender_btn = findViewById(R.id.gender_btn)

        message = findViewById(R.id.message)
        save_btn = findViewById(R.id.save_btn)
        // The save button does not send directly: only the positive button of this confirmation
        // dialog calls GoUpdate, while the negative button just closes the dialog.
        save_btn.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.eggrafi))
            builder.setMessage(getString(R.string.prokeitai_na_dimiourgise_new_logariasmo))
            builder.setNegativeButton(getString(R.string.akyro), null)
            builder.setPositiveButton(
                getString(R.string.epiveveosi)) { dialog, which -> GoUpdate() }
            builder.show()

        }
        val loyals_button = findViewById<ImageButton>(R.id.loyals_button)
        loyals_button.setOnClickListener {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            // Provide the URL as a data source
            i.data = Uri.parse("http://www.rewards-club.example")
            // With no browser installed the exception is only printed, and the screen stays as it
            // is.
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                println(e)
            }
        }

        // Returning false leaves the touch unconsumed, so views under rview still get it after the
        // keyboard is hidden on ACTION_DOWN.
        rview.setOnTouchListener { v, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> hideSoftKeyboard(activity)
            }
            false
        }

        // Each keystroke in the name and email fields copies all three texts into fname, lname and
        // email, which also gives those lateinit fields a value.
        fname_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {}
        })
        lname_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {}
        })
        email_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Only the switch's current state matters; toggling it on and off leaves gdpr at 0.
        mswitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                gdpr = 1

            } else {
                gdpr = 0

            }
        }
        date_btn.setOnClickListener {
            // date picker dialog id
            showDialog(11)
        }
        // Loading starts at the end of onCreate, once every view and field the response handler
        // touches exists.
        fetchData()
    }

    /**
     * Despite the name, it only copies the three field texts into the matching vars; the checks
     * themselves live in GoUpdate.
     */
    fun checkAndValidate() {
        fname = fname_et.text.toString()
        lname = lname_et.text.toString()
        email = email_et.text.toString()

    }

    /**
     * Both guards only proceed with the stored value when it differs from the "0000" default, so a
     * missing preference leaves barcode_data or mobile_data as "".
     */
    fun fetchData() {
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {

            UtilitiesWorx.Alerting(
                "\u039d\u03bf Internet :(",
                "No internet connection available..",
                activity
            )
        } else {
            // start GET JSON

            println("onStart")
            pDialog.show()

            if (pref!!.getString("userbarcode", "0000") != null) {
                if (pref!!.getString("userbarcode", "0000") != "0000") {
                    barcode_data = pref!!.getString("userbarcode", "0000")!!
                }
            }

            if (pref!!.getString("mobile", "0000") != null) {
                if (pref!!.getString("mobile", "0000") != "0000") {
                    mobile_data = pref!!.getString("mobile", "0000")!!
                }
            }


            val params: MutableMap<String, String> = HashMap()
            params["mobile"] = mobile_data
            params["code"] = barcode_data
            val android_id = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
            )

            params["deviceid"] = android_id
            params["platform"] = "Android"
            params["AccessKey"] = "YOUR_CLIENT_KEY"
            params["lang"] = lang


            // With org.json, a missing "StatusCode", "msg" or "user" key makes getInt, getString
            // or getJSONObject throw, which lands in the catch below and only dismisses the
            // spinner. Any exception from GetDetails ends there too, leaving the form partly
            // filled.
            val jsonObjReq: CustomRequest = object : CustomRequest(
                Request.Method.GET,
                "https://api.rewards-backend.example/api/api/LoyalsRewardStatus",
                params,
                Response.Listener<JSONObject> { response ->
                    try {
                        Log.d("page", "showing length: $response")

                        val StatusCode = response.getInt("StatusCode")
                        val msg = response.getString("msg")

                        // Any status other than 200 closes the screen via finish(), so the user
                        // never sees an empty form for an unknown account.
                        if (StatusCode == 200) {
                            if (response.getJSONObject("user") != null) {
                                val gson = Gson()
                                customer =
                                        gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                            }
                            GetDetails()

                        } else {
                            finish()
                        }

                        Log.d("page", "showing length: " + response.length())

                        Log.d("page", "showing results: " + response)
                        pDialog.dismiss()


                    } catch (e: Exception) {
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener { error ->
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message)
                    val networkResponse = error.networkResponse
                    if (networkResponse != null) {
                        if (networkResponse.statusCode != 401) {
                            // HTTP Status Code: 401 Unauthorized
                            val statusCode = networkResponse.statusCode
                        }

                    }

                }) {
                override fun getParams(): MutableMap<String, String> {
                    return HashMap()
                }
            }

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq, "json_req")
        }

    }

    /**
     * Each EditText is filled first, and the matching var is then read back from it, so the vars
     * hold exactly what the fields show.
     */
    fun GetDetails() {

        if (customer != null) {
            fname_et.setText(customer.fnameEl)
            fname = fname_et.text.toString()
            lname_et.setText(customer.lnameEl)
            lname = lname_et.text.toString()
            email_et.setText(customer.email)
            email = email_et.text.toString()
            mobile_et.setText(customer.mobile)
            mobile_data = mobile_et.text.toString()

            if (customer.dob != null) {
                // take(10) keeps the yyyy-MM-dd prefix of a longer timestamp, e.g.
                // "1990-03-05T00:00:00" becomes "1990-03-05", which is then parsed with that
                // pattern.
                val dob = customer.dob.take(10)
                val mdate = UtilitiesWorx.getDateStringToDate(dob, "yyyy-MM-dd")
                val cal = Calendar.getInstance()
                cal.time = mdate
                // Copying the loaded date into current_* only affects the picker if this runs
                // before the first tap on date_btn, since the dialog is built once on that tap.
                current_Day = cal.get(Calendar.DAY_OF_MONTH)
                current_Month = cal.get(Calendar.MONTH)
                current_Year = cal.get(Calendar.YEAR)
                // add normal 1
                val months = (current_Month + 1).toString()
                val days = current_Day.toString()
                // zero-padded for the SQL date
                val months_view = if (current_Month + 1 < 10) "0$months" else months
                val days_view = if (current_Day < 10) "0$current_Day" else days
                val str = "" + current_Day + "-" + (current_Month + 1) + "-" + current_Year
                birthdaydate = str
                val str_sql = "" + current_Year + "-" + months_view + "-" + days_view
                birthdaydatesql = str_sql
                // The value later sent as "dob" ends up as the server's own ten-character prefix,
                // not the string rebuilt just above.
                birthdaydatesql = dob
                date_btn.text = birthdaydate

            }
            if (customer.gender != null) {
                // customer.gender is taken as 1-based: gender 2 gives g = 1, the second entry of
                // R.array.genders and genderid 2. Only values 1 to 3 fit both arrays.
                val g = customer.gender - 1
                val genders = resources.getStringArray(R.array.genders)
                val gendersid = intArrayOf(1, 2, 3)

                gender = genders[g].toString()
                gender_btn.text = gender
                catPicked = g
                genderid = gendersid[g]


            }

        }

    }

    /**
     * Sends the edited profile. The form is read again here rather than trusting the watcher
     * copies, then checked in a fixed order. The first failing check shows one alert and returns,
     * so only one problem is reported per tap. Names and email get the same "addfield" message
     * whether they are empty or the email format is rejected.
     */
    fun GoUpdate() {
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {

            UtilitiesWorx.Alerting(
                "\u039d\u03bf Internet :(",
                "No internet connection available..",
                activity
            )
        } else {


            fname = fname_et.text.toString()
            lname = lname_et.text.toString()
            email = email_et.text.toString()


            // CHECK POST DATA
            if (fname == null || fname == "") {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.addfield),
                    activity
                )
                return

            } else if (lname == null || lname == "") {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.addfield),
                    activity
                )
                return

            } else if (email == null || email == "") {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.addfield),
                    activity
                )
                return

            } else if (!UtilitiesWorx.validateEmail(email)) {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.addfield),
                    activity
                )
                return

            }
            // Validate Date string:
            else if (birthdaydatesql == null || birthdaydatesql == "") {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.prepei_dob),
                    activity
                )
                return

            } else if (gender == null || gender == "") {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.prepei_filo),
                    activity
                )
                return

            } else if (gdpr == 0) {
                UtilitiesWorx.Alerting(
                    getString(R.string.prosoxi),
                    getString(R.string.prepei_na_simfonisete_orous),
                    activity
                )
                return

            } else {
                // Reached only when every check above passed; the "custUID" preference becomes the
                // AccessKey, and "" when it was never stored.
                val preferences = PreferenceManager.getDefaultSharedPreferences(this)
                val custUID = preferences!!.getString("custUID", "")!!
                accesskey = custUID
            }
            // Without a stored custUID the request is not sent, and the generic error alert is
            // shown instead.
            if (accesskey == "") {
                UtilitiesWorx.Alerting(
                    "Error",
                    "Can't update right now." ,
                    activity)
                return
            }

            println("onStart")
            pDialog.show()

            // The mobile number is not part of this update, and appuseruid, address, city and
            // notes go out as empty strings.
            val params: MutableMap<String, String> = HashMap()
            params["appuseruid"] = ""
            params["AccessKey"] = accesskey
            params["email"] = email
            params["fname"] = fname
            params["lname"] = lname
            params["dob"] = birthdaydatesql
            // The numeric id from gendersid is sent, not the displayed label held in gender.
            params["gender"] = genderid.toString()
            params["address"] = ""
            params["city"] = ""
            params["notes"] = ""
            val android_id = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            params["deviceid"] = android_id
            params["platform"] = "Android"
            params["clientkey"] = "YOUR_CLIENT_KEY"


            val jsonObjReq: CustomRequest = object : CustomRequest(
                Request.Method.GET,
                "https://api.rewards-backend.example/api/api/LoyalsUpdateCustomer",
                params,
                Response.Listener<JSONObject> { response ->
                    try {
                        Log.d("page", "showing length: $response")

                        StatusCode = response.getInt("StatusCode")
                        StatusMsg = response.getString("msg")

                        // On 200 the returned user replaces customer and the server's msg is shown
                        // in a long snackbar; the form fields are not refilled from it.
                        if (StatusCode == 200) {
                            if (response.getJSONObject("user") != null) {
                                val gson = Gson()
                                customer =
                                        gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                                if (customer != null) {
                                    UtilitiesWorx.snackEm(
                                        StatusMsg,
                                        "Success",
                                        Snackbar.LENGTH_LONG,
                                        rview,
                                        activity)

                                }
                            }
                        } else {
                            // Non-200 replies put the server's msg into the message TextView below
                            // the form, leaving the fields as typed.
                            message.text = StatusMsg
                        }

                        Log.d("page", "showing length: " + response.length())

                        Log.d("page", "showing results: " + response)
                        pDialog.dismiss()


                    } catch (e: Exception) {
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener { error ->
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message)
                    // Unlike fetchData, a failed update always tells the user with an alert
                    // besides dismissing the spinner.
                    UtilitiesWorx.Alerting("Error", "Can't update right now.", activity)
                    val networkResponse = error.networkResponse
                    if (networkResponse != null) {
                        if (networkResponse.statusCode != 401) {
                            // HTTP Status Code: 401 Unauthorized
                            val statusCode = networkResponse.statusCode
                        }

                    }

                }) {
                override fun getParams(): MutableMap<String, String> {
                    return HashMap()
                }
            }

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq, "json_req")
        }

    }

    /**
     * Sets RESULT_OK with an empty Intent for the caller, applies the push-down animation and
     * closes the screen.
     */
    fun closeactivity() {
        val output = Intent()
        setResult(Activity.RESULT_OK, output)
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }

    // FUNCTIONS

    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // When nothing has focus the window token is null; flag 0 asks for no extra hide
        // behaviour.
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, 0
        )
    }

    /**
     * Only a stored "el" selects Greek; any other value, or no value (the default "en"), selects
     * English.
     */
    fun setLang() {

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (preferences!!.getString("lang", "en") == "el") {
            lang = "el"
        } else {
            lang = "en"
        }

    }

    /**
     * catPicked serves as both index and preselected position, so the dialog opens on the current
     * choice.
     */
    fun gender_select(v: View) {
        val genders = resources.getStringArray(R.array.genders)
        DialogSetup(catPicked, rview, catPicked, "gender", genders.toList())
    }

    /**
     * Only the "gender" title changes state, and index and v are not read. The dialog header is
     * the same fixed "Gender" text whatever title is passed. Each pick stores the label, its index
     * and the matching id from gendersid, where index 0 maps to id 1, then closes the dialog.
     */
    fun DialogSetup(
        index: Int?, v: View,
        position: Int?, title: String, spinneritems: List<String>
    ) {

        val gendersid = intArrayOf(1, 2, 3)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(Html.fromHtml("<b>" + "Gender" + ":" + " :</b>"))
        // position is forced non-null here; catPicked starts at 0 and is only set to picked or
        // loaded indices.
        builder.setSingleChoiceItems(
            spinneritems.toTypedArray(),
            position!!,
            DialogInterface.OnClickListener { dialog, which ->

                if (title == "category") {

                } else if (title == "gender") {
                    gender = spinneritems[which]
                    gender_btn.text = gender
                    catPicked = which
                    genderid = gendersid[which]
                }

                println("listener - Spinner selected position: $which")
                dialog.dismiss()
            })

        builder.show()
    }

    /**
     * Reads the whole asset as text and closes the stream through use; any failure, such as a
     * missing file, is printed and gives null.
     */
    fun readJSONFromAsset(filename: String): String? {
        return try {
            assets.open(filename).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    override fun onCreateDialog(id: Int): Dialog? {
        // Matches the id passed by date_btn's click handler; any other id gets no dialog.
        if (id == 11) {
            // The picker opens on the stored date, and maxDate one second before now blocks future
            // birthdays. Because this is a managed dialog, the activity builds it on the first
            // showDialog(11) only, so this starting date is fixed from then on.
            val dpd = DatePickerDialog(this, myDateListener, current_Year, current_Month, current_Day)
            val dp = dpd.datePicker
            dp.maxDate = System.currentTimeMillis() - 1000
            return dpd
        }
        return null
    }

}
