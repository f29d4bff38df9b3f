/*
 * Shows a list of PaperSize entries in a RecyclerView, one row per size with its name, and marks
 * the row at the selected position as selected. Rows are created from the item binding wrapped in
 * a ViewBindingViewHolder and bound by casting the holder back to that binding, while the selected
 * position comes from ItemSelectedAdapter.
 */
package com.pelrinia.printer.preview.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemPrintPreviewPaperSizeBinding
import print.paper.PaperSize

class PrintPreviewPaperSizeAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it and a
     * lateinit property throws if it is still unset.
     */
    lateinit var paperSizes: List<PaperSize>

    override fun getItemCount(): Int {
        return paperSizes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val paperSize = paperSizes[position]

        val viewHolder = holder as ViewBindingViewHolder<*>
        val binding = viewHolder.binding as ItemPrintPreviewPaperSizeBinding
        binding.tvSizeName.text = paperSize.name
        binding.root.isSelected = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPrintPreviewPaperSizeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewBindingViewHolder<ItemPrintPreviewPaperSizeBinding>(binding)
    }

}
