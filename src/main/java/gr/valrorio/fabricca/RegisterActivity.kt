/*
 * Collects a new customer's name, email, mobile number with country, birth date, gender and a
 * consent switch, and sends them to a registration endpoint. Text watchers and the phone-validity
 * listener call checkAndValidate, which copies the field values into the activity's fields and
 * enables the save button only when everything it checks passes. The birth date comes from the
 * date-picker dialog through myDateListener, and the gender comes from DialogSetup. GoRegister
 * then checks the network, date, gender and consent, queues the request through AppController, and
 * on status 200 opens SmsConfirmActivity with the parsed Customer. When that screen returns
 * RESULT_OK, this activity finishes with RESULT_OK too.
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
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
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
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.gson.Gson
import com.hbb20.CountryCodePicker

import gr.valrorio.fabricca.Models.CountryCode
import gr.valrorio.fabricca.Models.Customer
import gr.valrorio.fabricca.Rest.AppController
import gr.valrorio.fabricca.Rest.CustomRequest

import java.util.Calendar

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

public class RegisterActivity : AppCompatActivity() {

    lateinit var ccp:CountryCodePicker
    lateinit var editTextCarrierNumber: EditText
    val activity: Activity = this
    val mContext: Context = this
    var pref: SharedPreferences? = null

    /**
     * Starts at 500 and is overwritten with the response's "StatusCode" in GoRegister's success
     * listener.
     */
    var StatusCode: Int = 500
    var ShopperID: Int = -99
    var currentPosition: Int = 0
    /**
     * These four are assigned only in checkAndValidate. GoRegister reads them, so it depends on
     * checkAndValidate having run, which is the case because only checkAndValidate enables the
     * save button.
     */
    lateinit var mobile: String
    lateinit var email: String
    lateinit var fname: String
    lateinit var lname: String
    /**
     * birthdaydate is the unpadded d-M-yyyy text shown on date_btn. birthdaydatesql is the
     * zero-padded yyyy-MM-dd value that is sent. Both are set to "" in onCreate, so GoRegister
     * rejects the form until a date is picked.
     */
    lateinit var birthdaydate: String
    lateinit var birthdaydatesql: String
    /**
     * Mirrors the consent switch, 1 when on and 0 when off. GoRegister refuses to send while it is
     * 0.
     */
    var gdpr: Int = 0
    var countrycode: String? = ""
    var StatusMsg:String? = ""
    var hint:String? = ""
    lateinit var lang:String
    var gender:String = ""
    /**
     * Set in DialogSetup from the gendersid table and sent as the "gender" parameter. It stays 0
     * until a gender is chosen.
     */
    var genderid: Int = 0
    var customer:Customer = Customer()
    var bundle: Bundle = Bundle()

    lateinit var save_btn: Button
    lateinit var date_btn: Button
    lateinit var gender_btn: Button
    lateinit var code_btn: Button
    lateinit var fname_et: EditText
    lateinit var lname_et: EditText
    lateinit var email_et: EditText
    lateinit var mobile_et: EditText
    lateinit var rview: RelativeLayout

    lateinit var message: TextView
    lateinit var mswitch: Switch

    lateinit var pDialog:ProgressDialog
    var countries = ArrayList<CountryCode>()
    var countriesnames = ArrayList<String>()
    var genders = ArrayList<String>()

    /**
     * One selection index shared by the country and gender dialogs. It is passed as the initially
     * checked item, so a pick in one dialog pre-selects the same position in the other.
     */
    internal var catPicked: Int? = 0
    internal var telcode: String? = ""
    internal var countrytelprefix: String? = ""
    internal var appversion:String? = "-"

    /**
     * Placeholder values that onCreate replaces with today's date and myDateListener replaces with
     * the picked date.
     */
    var current_Year = 2019
    var current_Month = 1
    var current_Day = 1

    internal var calendar = Calendar.getInstance()


    /**
     * Receives a zero-based month, hence the +1 below. Example: picking 5 March 2001 gives
     * monthOfYear 2, so birthdaydate becomes "5-3-2001" and birthdaydatesql becomes "2001-03-05".
     */
    private val myDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        println("view: $view")
        current_Year = year
        current_Month = monthOfYear
        current_Day = dayOfMonth
        var month = (current_Month + 1).toString()
        var day = current_Day.toString()
        // Pads the month and day to two digits for the SQL-style date only; the display string
        // uses the raw numbers.
        month = if (current_Month + 1 < 10) {
            "0$month"
        } else {
            month
        }
        day = if (current_Day < 10) {
            "0$current_Day"
        } else {
            day
        }

        birthdaydate = (current_Day).toString() + "-" + (current_Month + 1) + "-" + current_Year
        birthdaydatesql = current_Year.toString() + "-" + month + "-" + day

        date_btn?.setText(birthdaydate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)
        // Runs early so that the lateinit lang is set before GoRegister puts it into the request.
        setLang()
        pDialog = ProgressDialog(this, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        genders.add("Man");
        genders.add("Woman");

        birthdaydate = ""
        birthdaydatesql = ""

        // Today's date seeds the picker, which opens ten years earlier (see onCreateDialog).
        current_Year = calendar.get(Calendar.YEAR)
        current_Month = calendar.get(Calendar.MONTH)
        current_Day = calendar.get(Calendar.DAY_OF_MONTH)

        rview = findViewById(R.id.rview)

        mswitch = findViewById(R.id.mswitch)
        fname_et = findViewById(R.id.fname_et)
        lname_et = findViewById(R.id.lname_et)
        email_et = findViewById(R.id.email_et)
        mobile_et = findViewById(R.id.mobile_et)
        ccp = findViewById(R.id.ccp)

        // This is the same view as mobile_et. Registering it lets ccp judge the number against the
        // selected country and fire the validity listener below.
        editTextCarrierNumber = findViewById(R.id.mobile_et)
        ccp.registerCarrierNumberEditText(editTextCarrierNumber)

        date_btn = findViewById(R.id.date_btn)
        gender_btn = findViewById(R.id.gender_btn)
        message = findViewById(R.id.message)

        save_btn = findViewById(R.id.save_btn)
        // Stays disabled until checkAndValidate finds all required input present.
        save_btn.setEnabled(false)
        // Asks for confirmation first. Only the positive button calls GoRegister; the negative
        // button has no listener and just closes the dialog.
        save_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle(getString(R.string.eggrafi))
                    .setMessage(getString(R.string.prokeitai_na_dimiourgise_new_logariasmo))
                    .setNegativeButton(getString(R.string.akyro), null)
                    .setPositiveButton(getString(R.string.epiveveosi),  object: DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface?, position: Int) {
                            GoRegister()
                        }
                    })
                    .show()
            }
        })

        val imageButton = findViewById<ImageButton>(R.id.loyals_button)
        imageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse("http://www.rewards.example")
                // If no app can handle the browse intent, the exception is only printed and
                // nothing else happens.
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    println(e)
                }
            }
        })

        // Hides the keyboard on a touch of the background. Returning false leaves the event
        // unconsumed, so the touch still reaches other handlers.
        rview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> { hideSoftKeyboard(this@RegisterActivity) }
                }
                return false
            }
        })

        // The name and email fields re-validate on every change. Edits to the mobile field reach
        // checkAndValidate only through ccp's validity listener, which fires when validity flips.
        fname_et?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        lname_et?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        email_et?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The validity flag is ignored. checkAndValidate only requires the mobile text to be
        // non-empty.
        ccp.setPhoneNumberValidityChangeListener { isValidNumber -> checkAndValidate()  }

        mswitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override  fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) { gdpr=1 }else {gdpr=0; }
            }
        })

        // Id 11 is the one onCreateDialog answers with the date picker.
        date_btn?.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View) { showDialog(11) }
        })

        // Get the version of the app
        try {
            // If the lookup fails, appversion keeps its default "-".
            var packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            appversion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }




    /**
     * Re-reads every field on each call and enables the button only if the names, email and mobile
     * are all non-empty and the email passes UtilitiesWorx.validateEmail; any failure falls
     * through and disables it. Example: "Ana", "K", a valid email and "69 123" (stored as "69123")
     * enable it, and clearing any one field disables it again.
     */
    fun checkAndValidate(){
        fname = fname_et?.getText().toString()
        lname = lname_et?.getText().toString()
        email = email_et?.getText().toString()

        mobile = mobile_et?.getText().toString()
        // Spaces are stripped, so the stored and sent number has none.
        mobile = mobile.replace(" ","")
        // These read the ISO name code (for example "GR") and the dialling code digits (for
        // example "30") of the country selected in ccp.
        countrycode = ccp.getSelectedCountryNameCode()
        countrytelprefix = ccp.getSelectedCountryCode()

        if(fname.isNotEmpty()) {
            if( lname.isNotEmpty()) {
                if( email.isNotEmpty()) {
                    if ( mobile.isNotEmpty() ) {
                        if (UtilitiesWorx.validateEmail(email.toString())) {
                            save_btn.setEnabled(true);
                            return
                        }
                    }
                }
            }
        }
        save_btn.setEnabled(false);
    }


    fun GoRegister() {
        // Each guard shows an alert and returns, and the first one that fails wins. So no network
        // is reported before a missing date, a missing date before a missing gender, and missing
        // consent last.
        if(!UtilitiesWorx.haveNetworkConnection(this.activity, this.mContext)) { UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity);return }
        if(birthdaydatesql == null) { UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.prepei_dob), activity);return }
        if(birthdaydatesql == "") { UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.prepei_dob), activity);return }
        if(gender == null) { UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.prepei_filo), activity);return }
        if(gender == "") { UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.prepei_filo), activity);return }
        if(gdpr == 0) { UtilitiesWorx.Alerting(getString(R.string.prosoxi), getString(R.string.prepei_na_simfonisete_orous), activity);return }
        println( "onStart" )
        // The progress dialog is not cancelable. Every path below dismisses it: success, the catch
        // block and the error listener.
        pDialog.show();
        val url: String = "https://www.backend.example/api/api/RegisterCustomer";

        // Post params to be sent to the server
        val params =  HashMap<String, String>()
        params.put("appuseruid", "")
        params.put("mobile", mobile)
        params.put("email", email)
        params.put("fname", fname)
        params.put("lname", lname)
        params.put("dob", birthdaydatesql)
        params.put("gender", genderid.toString())
        params.put("country", countrycode.toString())
        params.put("countrytelprefix", countrytelprefix.toString())
        params.put("address", "")
        params.put("city", "")
        params.put("afm", "")
        params.put("notes", "")
        params.put("oldcode", "")
        params.put("deviceid", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        params.put("platform", "Android")
        params.put("clientkey","00000000-0000-0000-0000-000000000000")
        params.put("lang", lang)
        params.put("appversion", appversion.toString())

        val jsonRequest = object: CustomRequest(
            Request.Method.GET, url,
            params,
            Response.Listener { response ->
                try {
                    Log.d("page", "showing length: " + response)
                    // A missing "StatusCode" or "msg" key throws JSONException. The catch below
                    // then only dismisses the dialog and logs, so the user sees no message.
                    StatusCode = response.getInt("StatusCode");
                    StatusMsg = response.getString("msg");
                    if(StatusCode == 200) {
                        // If "user" is absent, getJSONObject throws instead of returning null,
                        // which also lands in the catch.
                        if(  response.getJSONObject("user") != null) {
                            val gson = Gson()
                            customer = gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                            if(customer != null) {
                                var suffix = ""
                                // Masks the number down to its last three digits. Example:
                                // "6912345678" gives "*******678"; a number of three or fewer
                                // characters adds no suffix.
                                if((mobile != null) && (mobile.length>3)) {
                                    suffix = "*******" + StringUtils.right(mobile, 3)
                                }

                                hint = getString(R.string.eisagete_ton_kodiko_pou_lavate_sms) + suffix

                                // The hint and the Parcelable customer travel in a nested bundle
                                // under "myBundle". Request code 1 is not checked in
                                // onActivityResult.
                                val intent = Intent(this@RegisterActivity, SmsConfirmActivity::class.java )
                                bundle.putString("hint", hint)
                                bundle.putParcelable("customer", customer)
                                intent.putExtra("myBundle", bundle)
                                activity.startActivityForResult(intent, 1)
                            }
                        }

                    } else {
                        // On any status other than 200, the server's message is shown inline and
                        // the user stays on the form.
                        message.setText(StatusMsg)
                    }
                    Log.d("page", "showing length: " + response.length())
                    Log.d("page", "showing results: " + response)
                    pDialog.dismiss()
                } catch (e: Exception){
                    pDialog.dismiss()
                    e.printStackTrace()
                    Log.d("page", "exception ")
                }
            }, Response.ErrorListener { error ->
                pDialog.dismiss() // hide the progress dialog
                VolleyLog.d("Error: " + error.message)
                UtilitiesWorx.Alerting("Error", "Can't register right now.", activity)
                val response: NetworkResponse? = error.networkResponse
                if (response != null && response.statusCode != 401) {
                    val StatusCode = response.statusCode
                }

            }) {
            override fun getParams(): Map<String, String> {
                return HashMap<String, String>()
            }

        }
        // Queued on the app-wide request queue under the tag "json_req".
        AppController.getInstance().addToRequestQueue(jsonRequest, "json_req")
    }

    /**
     * Any request code is accepted; only the result code decides whether this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SmsConfirmActivity returns RESULT_OK once the member is stored.
        if (resultCode == Activity.RESULT_OK) closeactivity()
    }

    /**
     * Passes RESULT_OK with an empty Intent back to the caller and slides the screen out.
     */
    fun closeactivity(){
        setResult(Activity.RESULT_OK, Intent())
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        this.finish()
    }

    /**
     * With no focused view there is no window token, and nothing is hidden.
     */
    fun hideSoftKeyboard(activity: Activity) { (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0) }

    /**
     * Only "el" is kept. Any other stored value, or none (default "en"), gives "en".
     */
    fun setLang() {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)!!
        val settings_lang = pref.getString("lang", "en")
        if (settings_lang == "el") { lang = "el" } else {  lang = "en"  }
    }

    /**
     * Parses the "countries" array of the asset CountryCodes.json into CountryCode objects and
     * appends each object's name to countriesnames in the same order, so indexes line up. An empty
     * array adds nothing.
     */
    @Throws(JSONException::class)
    fun countryCodes() {
        var strJSON = readJSONFromAsset("CountryCodes.json")
        val countriesArray = JSONObject(strJSON).getJSONArray("countries")
        val size = countriesArray.length();
        for (i in 0..(size-1)) {
            val country = countriesArray[i] as JSONObject
            val item = Gson().fromJson(country.toString(), CountryCode::class.java)
            countries.add(item)
            countriesnames.add(item.getName())
        }
    }


    /**
     * The "category" title picks the country branch of DialogSetup. Its list comes from
     * countriesnames, which only countryCodes fills.
     */
    fun country_select(v: View){    this.DialogSetup(catPicked, rview, catPicked, "category", countriesnames)   }

    /**
     * Item names come from R.array.genders, and their positions map to ids through gendersid in
     * DialogSetup.
     */
    fun gender_select(v: View){
        this.DialogSetup(catPicked, rview, catPicked, "gender", resources.getStringArray(R.array.genders).toList())
    }
    /**
     * position must be non-null, and catPicked starts at 0. A tap stores the chosen text, updates
     * the matching button, records the index and dismisses the dialog. For gender, position n maps
     * to gendersid[n], so the second item gives genderid 2. Because gendersid has three entries,
     * the gender list must not have more than three.
     */
    fun DialogSetup(index:Int?, v:View, position:Int?, title:String,  spinneritems: List<String>){

        val gendersid = arrayOf<Int>(1,2,3)

        var items: Array<CharSequence> = spinneritems.toTypedArray<CharSequence>()

        val builder = AlertDialog.Builder(this)
        builder
            .setTitle(Html.fromHtml("<b>" + "Gender:" + " :</b>"))
            .setSingleChoiceItems(items, position!!, object: DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface?, position: Int) {
                    if (title == "category") {
                        telcode = spinneritems[position]
                        code_btn?.setText(telcode)
                        catPicked = position
                    }

                    if (title == "gender") {
                        gender = spinneritems[position]
                        gender_btn?.setText( gender )
                        catPicked = position
                        genderid = gendersid.get(position)
                    }

                    println("listener - Spinner selected position: " + position)

                    di!!.dismiss()
                }
            } ).show()
    }



    /**
     * Returns the whole asset as text, or null if opening or reading throws. use closes the reader
     * either way.
     */
    fun readJSONFromAsset(filename: String): String? {
        var json: String? = null
        try{ json = assets.open(filename).bufferedReader().use{ it.readText() } }
        catch (e: Exception) { e.printStackTrace(); return null }
        return json
    }

    /**
     * Answers only id 11. The picker opens at current_Year − 10, and maxDate is set one second
     * before now, so no future date can be chosen.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == 11) {
            val datePickerDialog = DatePickerDialog(
                this, myDateListener, current_Year -10, current_Month, current_Day
            )
            val datePicker = datePickerDialog.datePicker
            datePicker.maxDate = System.currentTimeMillis() - 1000

            return datePickerDialog
        }
        return null
    }
}
