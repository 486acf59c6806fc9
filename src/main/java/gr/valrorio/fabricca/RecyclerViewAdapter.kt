/*
 * Binds a list of Nea items to cell_nea rows. Each row shows the getNameEl name in bold, a date
 * reformatted from the item's datein text, and a Picasso image from a fixed news base URL. When
 * lang is "main", the row width is set from the parent width captured in onCreateViewHolder.
 * Tapping a row opens NewsViewActivity with that item.
 */
package gr.valrorio.fabricca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

import gr.valrorio.fabricca.Models.Nea

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList

class RecyclerViewAdapter(private val activity: Activity, private val data: ArrayList<Nea>, protected var mContext: Context, internal var lang: String) : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    internal var screenwidth: Float = 0f

    class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
         var mView: View = mView
        val catname: TextView? = mView.findViewById(R.id.name)
        val datename: TextView? = mView.findViewById(R.id.datename)
        val thumb_image: ImageView? = mView.findViewById(R.id.mimageView2)
        val rlayout: RelativeLayout? = mView.findViewById(R.id.rlayout)

    }

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_nea, parent, false)
        screenwidth = parent.measuredWidth.toFloat()
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cn = data.get(position)

        val name = cn.getNameEl()
        val img_url = "https://www.shop-portal.example/Images/News/" + cn.getImg1()
        // A new formatter is built on each bind with the default locale; the input must have a
        // literal T before the time and match this pattern.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS")

        // This stays empty when parsing throws ParseException, so the date line is blanked rather
        // than left over from a recycled row.
        var reqDate  = ""

        try {
            val date = inputFormat.parse(cn.getDatein())
            reqDate = UtilitiesWorx.getDateToString(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        holder.datename!!.text = reqDate
        holder.catname!!.text = Html.fromHtml("<strong>$name</strong>")

        Picasso.with(activity)
                .load(img_url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.thumb_image)

        // The lang argument also acts as a layout switch: only "main" sizes the row, to 44% of the
        // parent width, so 1080 px gives 475 px; other values keep the width from the row layout.
        if (lang == "main") {
            val params = TableRow.LayoutParams((screenwidth * 0.44).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            holder.rlayout!!.layoutParams = params
        }

        // The listener captures this bind's item, and a later bind of the same holder replaces it;
        // the item travels parceled under "item" inside the "myBundle" extra.
        holder.mView.setOnClickListener {
            val i = Intent(activity, NewsViewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("item", cn)
            i.putExtra("myBundle", bundle)
            activity.startActivity(i)
        }



    }


    companion object {

        private var inflater: LayoutInflater? = null
    }

}
