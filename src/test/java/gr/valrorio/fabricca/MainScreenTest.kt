/*
 * Tests the main screen against the backend ClubTest starts. The first tests cover what a member
 * and a visitor see once the reward status reply is handled, and the language each status request
 * carries. Others cover the offline path, where nothing is sent, and the device token, which is
 * sent once and remembered. The rest cover the notification's tap target and where each button
 * leads: the about screen, the web screen for the delivery menu, and the social apps or, failing
 * those, the browser.
 */
package gr.valrorio.fabricca

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.webkit.WebView
import android.net.ConnectivityManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainScreenTest : ClubTest() {

    /**
     * Path on the backend that reward status requests arrive at.
     */
    private val status = "/api/api/LoyalsRewardStatus"

    @Test
    fun memberSeesWelcomeRewardAndHqLinks() {
        storeMember()
        val main = mainScreen()
        // A member is greeted with the welcome string followed by the first name from the reply.
        assertEquals(main.getString(R.string.kalos_ilthes_sto_club) + " Maria", text(main, R.id.mQuestion))
        // the last itemsleft entry: 3 purchases of the 10 for a free meal
        assertEquals("7 more purchases for a free meal", text(main, R.id.mMessage).trim())
        // The register row is hidden for a known member.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.linear_register).visibility)
        // Only these three query parameters are compared; any others the request carries are
        // ignored here.
        assertEquals(mapOf("mobile" to "6912345678", "code" to "100001", "lang" to "en"),
            backend.received(status)[0].filterKeys { it in setOf("mobile", "code", "lang") })
        // After the reply, the screen holds the links its delivery and social buttons use.
        assertEquals("https://api.loyalty.example/Images/companies/delivery-menu.pdf", main.pdfurl)
        assertEquals("https://www.instagram.com/fabricca_club/", main.igurl)
        assertEquals("100200300", main.fbid)
        // The delivery button is enabled by the time the reply has been handled.
        assertTrue(main.findViewById<View>(R.id.deliveryButton).isEnabled)
    }

    @Test
    fun visitorSeesRegisterPromptAndUnknownMemberIsWiped() {
        val visitor = mainScreen()
        assertEquals(visitor.getString(R.string.eisai_melos), text(visitor, R.id.mQuestion))
        assertEquals(View.VISIBLE, visitor.findViewById<View>(R.id.linear_register).visibility)
        // With no stored member the status request still goes out, with 0000 as the mobile.
        assertEquals("0000", backend.received(status)[0]["mobile"])

        // A code the backend does not know: after the reply, the screen falls back to the visitor
        // prompt and removes all three keys.
        prefs.edit().putString("userbarcode", "999999").putString("barcode", "999999")
            .putString("mobile", "6900000000").commit()
        val unknown = mainScreen()
        assertEquals(unknown.getString(R.string.eisai_melos), text(unknown, R.id.mQuestion))
        for (key in listOf("userbarcode", "barcode", "mobile")) assertTrue(key, !prefs.contains(key))
    }

    @Test
    fun memberTapRefreshesInTheLanguageOfTheLastLanguageButton() {
        prefs.edit().putString("lang", "el").commit()
        storeMember()
        val main = mainScreen()
        // The first reply comes in Greek because lang was stored as el.
        assertTrue(text(main, R.id.mMessage).startsWith("Ακόμη"))
        // Language buttons are found by their view tag; tapping en sets the language of the next
        // request.
        main.window.decorView.findViewWithTag<View>("en").performClick()
        // Tapping the member area sends a second status request.
        main.findViewById<View>(R.id.member).performClick()
        // Waits for both the second request and its reply to be handled, not just the spinner
        // closing.
        waitFor("second status reply") { backend.received(status).size == 2 && !main.pDialog.isShowing }
        assertEquals(listOf("el", "en"), backend.received(status).map { it["lang"] })
        assertEquals("7 more purchases for a free meal", text(main, R.id.mMessage).trim())
    }

    @Test
    fun offlineShowsAlertAndSendsNothing() {
        // With no active network, haveNetworkConnection returns false.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        storeMember()
        val main = start(MainActivity::class.java)
        assertEquals("No internet connection available..", alertMessage())
        assertTrue(!main.pDialog.isShowing)
        // Gives a request sent by mistake time to reach the backend before the checks.
        Thread.sleep(200)
        assertTrue(backend.received(status).isEmpty())
        // The device token is not registered while offline either.
        assertTrue(backend.received("/push/pushtokenv2").isEmpty())
    }

    @Test
    fun deviceTokenIsSentOnceAndStored() {
        storeMember()
        mainScreen()
        // Token registration finishes after the status reply, so the test waits for the
        // hasDeviceToken flag.
        waitFor("token saved") { prefs.getBoolean("hasDeviceToken", false) }
        val token = prefs.getString("deviceToken", null)!!
        // The same token is also kept under LATEST_KEY_DEVICE_TOKEN.
        assertEquals(token, prefs.getString("LATEST_KEY_DEVICE_TOKEN", null))
        val sent = backend.deviceTokens[token]!!
        // misc1 carries the stored member code with the token.
        assertEquals("100001", sent["misc1"])
        assertEquals("Android", sent["platform"])
        assertTrue(sent.containsKey("deviceID"))

        // A second start, with hasDeviceToken already set, sends no new token, so the endpoint's
        // count stays at one.
        mainScreen()
        assertEquals(1, backend.received("/push/pushtokenv2").size)
    }

    @Test
    fun notificationOpensMain() {
        val main = mainScreen()
        // showNotification posts a notification whose title and text are the two arguments.
        main.showNotification("Double points", "This weekend only")
        val nm = main.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("Double points", notification.extras.getString("android.title"))
        assertEquals("This weekend only", notification.extras.getString("android.text"))
        // Tapping the notification starts MainActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun aboutButtonOpensAbout() {
        val main = mainScreen()
        clickText(main, main.getString(R.string.sxetika))
        val about = next(main, AboutActivity::class.java)
        // The about screen shows the version string, a space, then the package's versionName.
        assertEquals("Version 1.0", text(about, R.id.versionText))
    }

    @Test
    fun deliveryMenuOpensPdfThroughDocsViewerAndPlainUrlsAsIs() {
        val main = mainScreen()
        click(main.findViewById(R.id.deliveryButton))
        val web = next(main, WebActivity::class.java)
        // A PDF link is wrapped in the Google Docs viewer's embedded URL so the WebView can
        // display it; the title comes from the button's label.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://api.loyalty.example/Images/companies/delivery-menu.pdf",
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Delivery Menu", web.supportActionBar!!.title)

        // Any other URL loads unchanged, titled with the name extra.
        val plain = start(WebActivity::class.java,
            Intent().putExtra("url", "https://www.fabricca.example/stores").putExtra("name", "Stores"))
        assertEquals("https://www.fabricca.example/stores", shadowOf(plain.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Stores", plain.supportActionBar!!.title)
    }

    @Test
    fun socialButtonsUseTheAppsOrTheBrowser() {
        val main = mainScreen()
        click(main.findViewById(R.id.faceButton))
        // Without the Facebook app installed, the button starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.facebook.katana"
            versionCode = 4000000
        })
        // Once that package is present, the button opens the page through the app's own URL
        // scheme.
        click(main.findViewById(R.id.faceButton))
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/FabriccaClub/",
            shadowOf(main).nextStartedActivity.dataString)

        click(main.findViewById(R.id.instaButton))
        val app = shadowOf(main).nextStartedActivity
        // The Instagram intent is aimed at that app's package, with the profile URL as data.
        assertEquals("com.instagram.android", app.`package`)
        assertEquals("https://www.instagram.com/fabricca_club/", app.dataString)

        // With checkActivities on, an intent no activity resolves fails to start. The
        // package-bound intent therefore fails, and the screen retries with a plain view intent
        // that the added https handler resolves.
        shadowOf(main.application).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        click(main.findViewById(R.id.instaButton))
        val fallback = shadowOf(main).nextStartedActivity
        assertNull(fallback.`package`)
        assertEquals("https://www.instagram.com/fabricca_club/", fallback.dataString)
    }

    /**
     * Exactly one view may carry the label; single() throws on none or several.
     */
    private fun clickText(main: MainActivity, label: String) {
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }
}
