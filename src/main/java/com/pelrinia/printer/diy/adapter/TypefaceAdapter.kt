/*
 * Shows a selectable list of typefaces and tracks a single selectedPosition. Clicks are wired to
 * TypefaceClickListener when the holder is created. selectTypeface moves the selection by name and
 * notifies the old and new rows, and binding then highlights the selected row. Each row's progress
 * bar is full for the built-in default entry or when a typeface file already exists, and empty
 * otherwise.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.R
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.databinding.ItemTypefaceBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

import com.pelrinia.printer.MyApp

class TypefaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemListener: SelectionListener? = null
    var items: List<CategoryPageResponse.Data.CategoryPageBean>? = null

    var connectivityManager: ConnectivityManager? = null

    var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            0
        } else {
            // A null or empty list both count as zero rows.
            items?.size ?: 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTypefaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TypefaceItemHolder(binding)
        // A listener is created per holder with the holder's binding, not per bound item. The
        // click has to find its row from the holder itself.
        holder.itemView.setOnClickListener(TypefaceClickListener(holder, this, binding))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TypefaceItemHolder
        // The selected row gets both the selected state and a visible background. Every other row
        // has the background hidden, so recycled views do not keep a stale highlight.
        holder.itemView.isSelected = selectedPosition == position
        holder.binding.clBg.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE

        val item = items!![position]

        // A goodsId of 0 marks the default entry. It has no preview image loaded and always shows
        // as fully available.
        if (0 == item.goodsId) {
            holder.binding.tvDefault.visibility = View.VISIBLE
            holder.binding.progress.progress = 1f
        } else {
            holder.binding.tvDefault.visibility = View.GONE
            val image = item.place
            com.bumptech.glide.Glide.with(MyApp.instance).load(image).dontAnimate().placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)
                .into(holder.binding.ivPreview)
            // Progress runs from 0 to 1 here. A row shows as full only if a typeface file for
            // goodsName is already on disk, and there is no partial value when binding.
            holder.binding.progress.progress = if (com.bumptech.glide.FileBitmapFunctions.getTypefaceFile(item.goodsName).exists()) 1f else 0f
        }
    }

    class TypefaceItemHolder(val binding: ItemTypefaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 选中指定项并返回其位置
     */
    fun selectTypeface(typefaceName: String): Int {
        /**
         * Stays -1 when no item matches, and in that case the current selection is cleared.
         */
        var newSelection = -1

        if (!items.isNullOrEmpty()) {
            val size = items!!.size
            for (i in 0 until size) {
                val item = items!![i]
                if (item.goodsName == typefaceName) {
                    newSelection = i
                    break
                }
            }

            // Example: with row 2 selected, a name matching row 5 sets the selection to 5, rebinds
            // rows 2 and 5, and returns 5. A name that matches no row rebinds row 2 only and
            // returns -1.
            val previous = selectedPosition
            selectedPosition = newSelection
            if (previous != -1) notifyItemChanged(previous)
            if (selectedPosition != -1) notifyItemChanged(selectedPosition)
            return selectedPosition
        }
        /**
         * With a null or empty list, returns -1 and leaves selectedPosition unchanged.
         */
        return newSelection
    }
}
