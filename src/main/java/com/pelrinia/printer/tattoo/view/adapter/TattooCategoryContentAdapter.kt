/*
 * Shows a nullable list of category page entries in a RecyclerView, one image per row.
 * onCreateViewHolder inflates ItemTattooCategoryContentBinding, and onBindViewHolder uses Glide to
 * load each entry's place value into ivPreview, showing the placeholder image while loading and on
 * failure.
 */
package com.pelrinia.printer.tattoo.view.adapter

import com.pelrinia.printer.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemTattooCategoryContentBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class TattooCategoryContentAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {

    /**
     * Null means nothing to show, so getItemCount returns 0 and the non-null assertion in
     * onBindViewHolder is never reached. The default setter does not notify the adapter.
     */
    var categoryPages: List<CategoryPageResponse.Data.CategoryPageBean>? = null

    override fun getItemCount() = categoryPages?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val categoryPage = categoryPages!![position]
        val imagePath = categoryPage.place
        val binding = (holder as ViewBindingViewHolder<*>).binding as ItemTattooCategoryContentBinding
        // The Glide request is tied to the application instance, not to this view.
        MyApp.instance.run {
            Glide.with(this)
                .load(imagePath)
                .dontAnimate()
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .into(binding.ivPreview)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTattooCategoryContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder<ItemTattooCategoryContentBinding>(binding)
    }
}
