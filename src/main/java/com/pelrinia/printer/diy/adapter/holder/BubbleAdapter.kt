/*
 * Shows the bubble styles of a BubbleHolder in its grid. The holder owns the data: bubbleIds gives
 * the item count and the id for each position, and selectedIndex marks the highlighted cell. Each
 * cell gets a drawable chosen from its id and a click handler built with its position.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.label.ItemClickHandler
import com.pelrinia.printer.R

/**
 * 气泡样式列表
 */
class BubbleAdapter(private val holder: BubbleHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return holder.bubbleIds.size
    }

    override fun onBindViewHolder(hd: RecyclerView.ViewHolder, pos: Int) {
        val gridHolder = hd as GridHolder
        val id = holder.bubbleIds[pos]
        // Ids not listed here fall to the empty-bubble drawable. This includes 1048576, the first
        // id that BubbleHolder adds, so position 0 shows logo_bubble_none.
        val resource = when (id) {
            1048577 -> {
                R.drawable.logo_bubble_start
            }
            1048578 -> {
                R.drawable.logo_bubble_middle
            }
            1048579 -> {
                R.drawable.logo_bubble_end
            }
            1048580 -> {
                R.drawable.logo_bubble_tag
            }
            1048581 -> {
                R.drawable.logo_bubble_line
            }
            1048582 -> {
                R.drawable.logo_bubble_money
            }
            1048583 -> {
                R.drawable.logo_bubble_rdw
            }
            else -> {
                R.drawable.logo_bubble_none
            }
        }
        gridHolder.imageView.setImageResource(resource)
        // A new ItemClickHandler is attached on every bind, so the position it carries always
        // matches the cell's current data.
        gridHolder.itemView.setOnClickListener(
            ItemClickHandler(
                gridHolder,
                holder,
                pos,
                4,
            ),
        )
        // The selected flag is set in both cases because recycled views would otherwise keep the
        // state of the item they showed before.
        if (pos == holder.selectedIndex) {
            gridHolder.itemView.isSelected = true
        } else {
            gridHolder.itemView.isSelected = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bubble, parent, false)
        return GridHolder(view)
    }
}
