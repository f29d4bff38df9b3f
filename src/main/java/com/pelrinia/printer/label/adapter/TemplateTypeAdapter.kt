/*
 * Lists categories down the side and marks one as selected. context and categories are lateinit
 * and must be assigned before the list binds or counts items, or reading them throws. The selected
 * row is white and shows its indicator. The rows just above and below get their own backgrounds,
 * and all other rows are light gray. A click only reports the position to listener, so the
 * selection moves only when selectCategory is called or selectedIndex is changed and the list is
 * notified.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class TemplateTypeAdapter : RecyclerView.Adapter<TemplateTypeAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var categories:List<StickerCategoryResponse.Data>
    /**
     * This starts at 0, so the first row is selected until it is changed. It is not checked
     * against the list size.
     */
    var selectedIndex: Int = 0
    var listener: OnItemClickListener? = null

    // Selects the first category with the given id, if there is one
    fun selectCategory(categoryId: Int) {
        // An id that matches nothing keeps the previous index. For example, with ids [5,7,9], id 7
        // gives index 1 and id 8 leaves it unchanged.
        selectedIndex = categories.mapNotNull { category ->
            category.takeIf {
                it.categoryId == categoryId
            }
        }.firstOrNull()?.let(categories::indexOf)?.takeIf { it != -1 } ?: selectedIndex
        // A new selection changes up to six rows: the old and new selected rows and their
        // neighbours. So the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = categories[position].categoryName
        holder.nameText.text = name
        val selectView = holder.indicator
        // For example, with selectedIndex 2, row 1 gets left_item_line_background and row 3 gets
        // left_item_line_background1. With selectedIndex 0 there is no row above, so only row 1
        // gets a neighbour background.
        if (position == selectedIndex) {
            holder.itemView.setBackgroundColor(Color.WHITE)
            selectView.visibility = View.VISIBLE
        } else if (position == selectedIndex - 1) {
            holder.itemView.setBackgroundResource(R.drawable.left_item_line_background)
            selectView.visibility = View.GONE
        } else if (position == selectedIndex + 1) {
            holder.itemView.setBackgroundResource(R.drawable.left_item_line_background1)
            selectView.visibility = View.GONE
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"))
            selectView.visibility = View.GONE
        }
        // The position is fixed when the row is bound, and it is reported with the row's view.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.itemView, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.item_label_template_type, parent, false)
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.nameText)
        val indicator: View = view.findViewById(R.id.indicator)
    }
}
