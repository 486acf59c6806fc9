/*
 * Shows one page in a WebView with JavaScript enabled. The address and window title come from the
 * starting intent's "url" and "name" extras, with fixed defaults when either is missing. An
 * "ispdf" extra of "1" sends the address through a document viewer instead of loading it directly.
 * The inner client keeps followed links inside the same WebView and drives one shared progress
 * dialog: shown at each page start, and dismissed on finish, on error and on destroy. Because of
 * this, pDialog must exist before the first load.
 */
package gr.valrorio.fabricca

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    lateinit var lang: String
    lateinit var currentURL: String
    lateinit var title: String
    lateinit var pDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        setLang()
        val myWebView = this@WebActivity.findViewById<WebView>(R.id.webView)
        // The dialog cannot be cancelled by the user; only the page-finished or error callbacks,
        // or onDestroy, dismiss it.
        pDialog = ProgressDialog(this, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        val i = intent
        currentURL = if (i.getStringExtra("url") != null)
            i.getStringExtra("url")
        else
            "https://www.stagehall.example"
        title = if (i.getStringExtra("name") != null)
            i.getStringExtra("name")
        else
            "Stagehall"
        // Only the exact string "1" counts; "true", "0" or a missing extra load the address as an
        // ordinary page.
        var ispdf = i.getStringExtra("ispdf") != null && i.getStringExtra("ispdf").equals("1")




        val webSettings = myWebView.settings
        webSettings.javaScriptEnabled = true
        myWebView.webViewClient = MyWebViewClient()

        if (currentURL != null) {
            // PDFs are shown through the Google Docs viewer
            if (ispdf)
                myWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + currentURL)
            else
                myWebView.loadUrl(currentURL)
        }

        setTitle(title)

    }

    override fun onDestroy() {
        // A page still loading leaves the dialog up; it goes with the window.
        pDialog.dismiss()
        super.onDestroy()
    }


    /**
     * Any value other than "el" maps to "en". Unlike the splash screen's version, this one only
     * records the code and does not change the locale.
     */
    fun setLang() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val curLang = sharedPref!!.getString("lang", "en")
        if (curLang == "el")
            lang = "el"
        else
            lang = "en"

    }


    private inner class MyWebViewClient : WebViewClient() {

        /**
         * Loading the URL here and returning true keeps navigation in this view instead of handing
         * the link to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            pDialog.dismiss()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            // This runs for every load, including links followed through shouldOverrideUrlLoading,
            // so the spinner reappears on each navigation.
            pDialog.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Dismissing here too means a failed load does not rely on onPageFinished alone to
            // hide the uncancellable dialog.
            pDialog.dismiss()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

}
