/*
 * Adapter for the size buttons inside one paper-type row. It shows each PaperSize name and marks
 * the button at the inherited selectedPosition. PaperTypeAdapter owns one instance per row, sets
 * sizes and selectedPosition on every bind, and hears taps through selectionListener.
 */
package com.pelrinia.printer.paper.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemSelectPaperSizeBinding
import print.paper.PaperSize

class PaperSizeAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {
    var sizes: List<PaperSize>? = null

    /**
     * A null list counts as empty, so no rows are bound until sizes is set.
     */
    override fun getItemCount(): Int = sizes?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSelectPaperSizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The button padding is cleared in code on every inflate, whatever the layout sets.
        binding.btnSize.setPadding(0, 0, 0, 0)
        return ViewBindingViewHolder<ItemSelectPaperSizeBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewBindingViewHolder<ItemSelectPaperSizeBinding>
        super.onBindViewHolder(viewHolder, position)
        val binding = viewHolder.binding as ItemSelectPaperSizeBinding
        binding.btnSize.text = sizes!![position].name
        // In unselected type rows selectedPosition is NO_POSITION (-1), which matches no position,
        // so every button shows unselected.
        binding.btnSize.isSelected = position == selectedPosition
    }
}
