/*
 * Binds a list of Company records to cell_shop rows in a RecyclerView. Each row shows the record's
 * name in bold and a Picasso-loaded image from a fixed base URL plus the record's image name, with
 * the placeholder shown while loading and on error. Row height is a fraction of the parent's
 * height, which onCreateViewHolder records and onBindViewHolder then applies.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import gr.valrorio.fabricca.Models.Company

import java.util.ArrayList

class RecycleShopAdapter (private val activity: Activity, private val data: ArrayList<Company>, protected var mContext: Context, internal var lang: String) : RecyclerView.Adapter<RecycleShopAdapter.ViewHolder>() {

    internal var screenheight: Float = 0f

    class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        var mView: View = mView
         val catname: TextView? = mView.findViewById(R.id.name)
         val thumb_image: ImageView? = mView.findViewById(R.id.mimageView2)
         val rlayout: RelativeLayout? = mView.findViewById(R.id.rlayout)

    }

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_shop, parent, false)

        // This is read again on every holder creation, so binds use the height the parent had when
        // the latest row was created.
        screenheight = parent.measuredHeight.toFloat()
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cn = data[position]

        val name = cn.getName()
        val img_url = "https://www.shop-portal.example/Images/companies/" + cn.getImg1()
        println(img_url)
        holder.catname!!.setText(Html.fromHtml("<strong>$name</strong>"))

        Picasso.with(activity)
                .load(img_url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.thumb_image)

        // The height is 31% of the recorded value, cut down to whole pixels: a 1000 px parent
        // gives 310 px rows.
        val params = TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenheight * 0.31).toInt())
        holder.rlayout!!.setLayoutParams(params)



    }

    companion object {

        /**
         * Shared by all instances of this class, it is reassigned by each new adapter's init.
         */
        private var inflater: LayoutInflater? = null
    }

}
