/*
 * Lists the child categories of one type and highlights each child whose categoryId equals
 * selectedCategoryId with the theme colour, bold text and a check icon. The starting selection and
 * categoryKey are read from CategoryPrefs once, when the adapter is created. Changing
 * selectedCategoryId later has no effect until the list is notified and rebinds. Clicks go through
 * an ItemClickHandler built from this adapter, the position, the holder and 2.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.label.ItemClickHandler
import app.core.CategoryPrefs
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class TemplateTypeDetailAdapter(
    private val context: Context,
    val children: ArrayList<StickerCategoryResponse.Data.Children>
) : RecyclerView.Adapter<TemplateTypeDetailAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null
    var placeholder = ""

    /**
     * This is read only once, so later changes to CategoryPrefs are not seen unless it is assigned
     * again.
     */
    var selectedCategoryId = CategoryPrefs.getCategoryId()
    /**
     * A null stored name becomes an empty string.
     */
    var categoryKey = CategoryPrefs.getCategoryName() ?: ""

    override fun getItemCount(): Int = children.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = children[position].categoryName
        holder.nameText.text = name
        val textView = holder.nameText
        val checkIcon = holder.checkIcon
        // If no child matches, no row is highlighted. If several share the id, all of them are.
        if (selectedCategoryId == children[position].categoryId) {
            textView.setTextColor(context.getColor(R.color.theme_color))
            textView.setTypeface(null, Typeface.BOLD)
            checkIcon.visibility = View.VISIBLE
        } else {
            textView.setTextColor(context.getColor(R.color.text_color))
            textView.setTypeface(null, Typeface.NORMAL)
            checkIcon.visibility = View.GONE
        }
        // A new handler replaces the old one on each bind, so a recycled row uses its current
        // position.
        holder.itemView.setOnClickListener(ItemClickHandler(this, position, holder, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.item_label_template_detail_type, parent, false)
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.detailNameText)
        val checkIcon: ImageView = view.findViewById(R.id.checkIcon)
    }
}
