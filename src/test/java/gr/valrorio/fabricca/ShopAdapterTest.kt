/*
 * Checks that RecycleShopAdapter, given companies parsed from JSON, shows each name bold, sizes
 * each row from its parent, and requests each thumbnail from the companies image folder.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import gr.valrorio.fabricca.Models.Company
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopAdapterTest : ClubTest() {

    @Test
    fun rowsShowBoldNamesThumbnailsAndParentBasedHeight() {
        val activity = start(Activity::class.java)
        val companies = Gson().fromJson("""[{"Name": "Fabricca Center", "img1": "center.jpg"},
            {"Name": "Fabricca Harbour", "img1": "harbour.jpg"}]""", Array<Company>::class.java)
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = RecycleShopAdapter(activity, ArrayList(companies.toList()), activity, "en")
        activity.setContentView(recycler)
        // Rows exist only after layout, so the test waits for both children.
        waitFor("rows") { recycler.childCount == 2 }

        val rows = (0..1).map { recycler.findViewHolderForAdapterPosition(it) as RecycleShopAdapter.ViewHolder }
        assertEquals(listOf("Fabricca Center", "Fabricca Harbour"), rows.map { it.catname!!.text.toString() })
        val name = rows[1].catname!!.text as Spanned
        // The bold name is a StyleSpan on the row's text.
        assertTrue(name.getSpans(0, name.length, StyleSpan::class.java).isNotEmpty())
        assertTrue(recycler.measuredHeight > 0)
        // Row height is 31% of the list's measured height, truncated: a height of 1000 gives 310.
        assertEquals((recycler.measuredHeight * 0.31).toInt(), rows[0].rlayout!!.layoutParams.height)
        // Each company's img1 is requested under /Images/companies/.
        waitFor("thumbnails") {
            backend.received("/Images/companies/center.jpg").isNotEmpty() &&
                backend.received("/Images/companies/harbour.jpg").isNotEmpty()
        }
    }
}
