/*
 * Shows a fixed list of filter previews with their names and marks the chosen one by changing the
 * name label's background. selectByFilterId turns a filter id into a list index and passes it to
 * selectPosition in the base adapter. onBindViewHolder then compares each position with
 * selectedPosition to choose the highlight colour or the dark translucent one.
 */
package com.pelrinia.printer.tattoo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemTattooFilterBinding
import com.pelrinia.printer.print.bean.FiltersItem

class TattooFilterAdapter(
    val context: Context,
    val filterItemList: List<FiltersItem>
) : ItemSelectedAdapter<RecyclerView.ViewHolder>() {

    /**
     * Scans the list in order and selects the first item whose filterId matches, then returns at
     * once. If nothing matches, it passes -1, so no row equals selectedPosition. For example, with
     * ids 3, 7, 7 and id 7, index 1 is selected.
     */
    fun selectByFilterId(id: Int) {
        filterItemList.forEachIndexed { index, item ->
            if (item.filterId == id) {
                selectPosition(index)
                return
            }
        }
        selectPosition(-1)
    }

    override fun getItemCount(): Int = filterItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTattooFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder<ItemTattooFilterBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val filterItem = filterItemList[position]
        val binding = (holder as ViewBindingViewHolder<*>).binding as ItemTattooFilterBinding

        Glide.with(context)
            .load(filterItem.previewFilterBitmap)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
            .into(binding.ivImage)

        binding.tvFilterName.text = filterItem.name

        // Both branches set a colour because a recycled holder keeps the background left by its
        // previous position.
        if (position == selectedPosition) {
            binding.tvFilterName.setBackgroundColor(binding.root.resources.getColor(R.color.c_99ff1e50, null))
        } else {
            binding.tvFilterName.setBackgroundColor(0x52000000)
        }
    }
}
