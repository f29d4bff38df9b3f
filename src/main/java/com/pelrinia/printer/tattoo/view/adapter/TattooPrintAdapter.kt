/*
 * Lays out tattoo prints in a grid of spanCount columns. Each cell draws its right and bottom
 * borders, and only the first row and first column add top and left borders, so shared edges are
 * drawn once. Each print's isSelect flag sets a checkbox and hides or shows a mask. The checkbox
 * listener is a TattooCheckedListener built from this adapter and the bound position.
 */
package com.pelrinia.printer.tattoo.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listeners.ItemCheckedListener
import app.tattoo.listeners.TattooCheckedListener
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemTattooPrintBinding
import com.pelrinia.printer.tattoo.model.bean.TattooPrint
import com.pelrinia.printer.util.ViewUtils

class TattooPrintAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {

    /**
     * Must equal the grid's column count, because it places each cell for border drawing. A value
     * of zero makes the division and remainder in onBindViewHolder throw.
     */
    var spanCount = 1

    var prints: List<TattooPrint>? = null

    var selectionListener2: ItemCheckedListener? = null

    override fun getItemCount(): Int = prints?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTattooPrintBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder<ItemTattooPrintBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val print = prints!![position]
        val binding = (holder as ViewBindingViewHolder<*>).binding as ItemTattooPrintBinding

        binding.ivPrint.setImageBitmap(print.bitmap)

        // With spanCount 3, position 4 gives row 1 and column 1, so that cell draws only its right
        // and bottom borders.
        val row = position / spanCount
        val column = position % spanCount

        binding.customBorder.run {
            showTopBorder = row == 0
            showLeftBorder = column == 0
            showRightBorder = true
            showBottomBorder = true
        }
        val select = print.isSelect
        // Clears the listener before setting isChecked, so restoring a recycled row's state does
        // not fire the listener from the row's earlier position.
        binding.cbTattooPrint.setOnCheckedChangeListener(null)
        binding.cbTattooPrint.isChecked = select
        if (select) {
            ViewUtils.setVisibility(binding.viewMask, View.GONE)
        } else {
            ViewUtils.setVisibility(binding.viewMask, View.VISIBLE)
        }
        binding.cbTattooPrint.setOnCheckedChangeListener(
            TattooCheckedListener(
                this,
                position
            )
        )
    }
}
