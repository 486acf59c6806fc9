/*
 * Checks the news screens under Robolectric: the list loaded from the backend, an item shown from
 * a bundle or fetched by id, the image gallery, and a notification tap routed through MainActivity
 * to the item. Tests start activities with the inherited start helper, wait on a progress dialog
 * or on recorded backend requests, and follow the intents one screen hands to the next through the
 * Robolectric shadow.
 */
package gr.valrorio.fabricca

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import gr.valrorio.fabricca.Models.Nea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsTest : ClubTest() {

    private val news = "/api/api/LoyalsGetNews"

    /**
     * NewsViewActivity reads its inputs from a Bundle under the extra myBundle, the same shape the
     * list sends on a row click.
     */
    private fun newsView(bundle: Bundle): NewsViewActivity =
        start(NewsViewActivity::class.java, Intent().putExtra("myBundle", bundle))

    @Test
    fun listShowsEveryItemAndRowOpensIt() {
        val list = start(NewsListActivity::class.java)
        // The list is filled once the progress dialog closes, so the test waits for that.
        waitFor("news") { !list.pDialog.isShowing }
        val rows = list.recyclerView
        assertEquals(3, rows.adapter!!.itemCount)
        val holders = (0 until 3).map { rows.findViewHolderForAdapterPosition(it) as RecyclerViewAdapter.ViewHolder }
        assertEquals(listOf("Autumn menu", "Double points weekend", "New store in Piraeus"),
            holders.map { it.catname!!.text.toString() })
        // Dates show day first with slashes, e.g. 01/10/2026.
        assertEquals(listOf("01/10/2026", "20/11/2026", "01/12/2026"), holders.map { it.datename!!.text.toString() })
        val name = holders[0].catname!!.text as Spanned
        assertTrue(name.getSpans(0, name.length, StyleSpan::class.java).isNotEmpty())
        // An absent and an empty newsID both read as empty here: the list asks for every item in
        // one request.
        assertEquals("", backend.received(news).single().getOrDefault("newsID", ""))

        holders[1].mView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(NewsViewActivity::class.java.name, opened.component!!.className)
        // The row hands over its parsed item, not an id.
        val item = opened.getBundleExtra("myBundle")!!.getParcelable<Nea>("item")!!
        assertEquals(42, item.newsID)
        // Started from that item, the detail screen shows the title at once, with no request to
        // wait for.
        assertEquals("Double points weekend", text(start(NewsViewActivity::class.java, opened), R.id.titleTextView))
    }

    @Test
    fun itemFromBundleShowsTextAndImageOpensGallery() {
        val nea = Gson().fromJson("""{"NewsID": 7, "NameEl": "Tasting night", "TxtEl": "Wine and <i>cheese</i>",
            "Img1": "tasting.jpg", "Datein": "2026-12-10T19:00:00.00", "RedirectUrl": "https://x.example/t"}""",
            Nea::class.java)
        val view = newsView(Bundle().apply { putParcelable("item", nea) })
        assertEquals("Tasting night", text(view, R.id.titleTextView))
        val body = text(view, R.id.descrTextView)
        // The body holds the date from Datein as 10/12/2026, the HTML text without its tags, and
        // the RedirectUrl; body is passed as the failure message.
        assertTrue(body, body.contains("10/12/2026") && body.contains("Wine and cheese") && body.contains("https://x.example/t"))
        assertTrue(backend.received(news).isEmpty())

        view.imageView.performClick()
        val gallery = shadowOf(view).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        // The image address is the news image folder plus Img1.
        assertEquals(listOf("https://www.newsportal.example/Images/News/tasting.jpg"),
            gallery.getStringArrayListExtra("ePimagesarray"))
        assertEquals("Tasting night", gallery.getStringExtra("name"))
    }

    @Test
    fun pushIdFetchesThatItem() {
        // Here pushid is a String in the bundle, and single() below also checks that exactly one
        // request was sent.
        val view = newsView(Bundle().apply { putString("pushid", "43") })
        waitFor("news item") { !view.pDialog.isShowing }
        assertEquals("43", backend.received(news).single()["newsID"])
        assertEquals("New store in Piraeus", text(view, R.id.titleTextView))
    }

    @Test
    fun galleryShowsTitleAndLoadsImageAtIndex() {
        val images = arrayListOf("https://www.newsportal.example/Images/News/a.jpg",
            "https://www.newsportal.example/Images/News/b.jpg")
        val gallery = start(GalleryActivity::class.java, Intent().putStringArrayListExtra("ePimagesarray", images)
            .putExtra("index", 1).putExtra("name", "Autumn menu"))
        assertEquals("Autumn menu", gallery.supportActionBar!!.title)
        waitFor("image request") { backend.received("/Images/News/b.jpg").isNotEmpty() }
        // Only the image at index 1 is requested.
        assertTrue(backend.received("/Images/News/a.jpg").isEmpty())
    }

    @Test
    fun notificationTapOpensMainThenTheNewsItem() {
        // The third url segment, 42, is the news id the tap leads to.
        val push = start(PushActivity::class.java, Intent().putExtra("isnotificationclick", "1")
            .putExtra("url", "a/b/42").putExtra("name", "Double points"))
        val toMain = shadowOf(push).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The flags must be exactly these two, so main starts in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.flags)
        val main = mainScreen(toMain)
        val toNews = shadowOf(main).nextStartedActivity
        // Main passes the id on as an Int extra.
        assertEquals(42, toNews.getIntExtra("pushid", 0))
        val view = start(NewsViewActivity::class.java, toNews)
        waitFor("news item") { !view.pDialog.isShowing }
        assertEquals("Double points weekend", view.findViewById<TextView>(R.id.titleTextView).text.toString())

        // After the second status reply main starts nothing, so the pushid is not acted on twice.
        main.findViewById<View>(R.id.member).performClick()
        waitFor("second status reply") { backend.received("/api/api/LoyalsRewardStatus").size == 2 && !main.pDialog.isShowing }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun notificationUrlWithoutNumericThirdSegmentOpensNoItem() {
        // Two segments, or a non-numeric third, open no item from either screen.
        for (url in listOf("a/b", "a/b/x")) {
            val tap = Intent().putExtra("isnotificationclick", "1").putExtra("url", url)
            assertNull(shadowOf(start(PushActivity::class.java, tap)).nextStartedActivity)
            assertNull(shadowOf(mainScreen(Intent(tap))).nextStartedActivity)
        }
    }
}
