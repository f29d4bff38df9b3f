/*
 * Lists the template sizes as "WxHmm" labels, with a 0x0 entry shown as the custom-size label. On
 * every bind it reads the size last saved for the current printer model from SharedPreferences,
 * parses it from JSON with Gson, and highlights every entry whose width and height both match.
 * Each row's click goes to an ItemClickHandler built from this adapter, the position, the holder
 * and 0.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.label.ItemClickHandler
import com.google.gson.Gson
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

class TemplateSizeAdapter(
    private val context: Context,
    val sizes: ArrayList<SizeResponse.SizeData>
) : RecyclerView.Adapter<TemplateSizeAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int = sizes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both values must be 0 to show the custom label. For example, 50x30 shows "50x30mm".
        if (sizes[position].height==0 && sizes[position].width==0) {
            holder.label.text = context.getString(R.string.tv_custom_size)
        } else {
            holder.label.text = "${sizes[position].width}x${sizes[position].height}mm"
        }

        // Size last chosen for the current printer model
        val config = Gson().fromJson(
            PrefsHolder.mSp.getString(
                "KEY_CATEGORY_SIZE_" + PrinterModelUtils.model, ""
            )!!, SizeResponse.SizeData::class.java
        ) ?: SizeResponse.SizeData(
            width = 0,
            height = 0
        )

        // Both dimensions must match. For example, a saved 50x30 highlights 50x30 but not 50x40,
        // and duplicate entries would all be highlighted.
        if (config.width==sizes[position].width && config.height==sizes[position].height) {
            holder.label.setTextColor(context.getColor(R.color.theme_color))
            holder.label.setTypeface(null, Typeface.BOLD)
            holder.label.setBackgroundResource(R.drawable.temp_size_select_background)
        } else {
            holder.label.setTextColor(context.getColor(R.color.text_color))
            holder.label.setTypeface(null, Typeface.NORMAL)
            holder.label.setBackgroundResource(R.drawable.temp_size_unselect_background)
        }
        // A new handler replaces the old one on each bind, so a recycled row uses its current
        // position.
        holder.itemView.setOnClickListener(ItemClickHandler(this, position, holder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.item_temp_template_size, parent, false)
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.label)
    }

}
