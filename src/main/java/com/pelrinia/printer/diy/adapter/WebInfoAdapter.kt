/*
 * Binds web shortcut items. The add entry shows a fixed web icon with its label hidden. Every
 * other entry loads the favicon from the root of its URL's host, with the label shown.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.R
import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemWebBinding
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.util.ViewUtils

import java.net.MalformedURLException
import java.net.URL

import com.pelrinia.printer.MyApp

class WebInfoAdapter(context: Context, layoutId: Int) :
    BaseDataBindingAdapter<WebItem, ItemWebBinding>(context, layoutId) {

    override fun onBindItem(binding: ItemWebBinding, item: WebItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item

        if (item.isAdd) {
            binding.ivWeb.setImageResource(R.mipmap.icon_web)
            // INVISIBLE keeps the label's space in the layout, so the add entry stays aligned with
            // the other rows.
            ViewUtils.setVisibility(binding.tvWeb, View.INVISIBLE)
        } else {
            val url = item.url
            try {
                val imageUrl = URL(url)
                // Only the protocol and host are kept, so any port, path and query in the item's
                // URL are dropped before favicon.ico is added.
                val faviconUrl = "${imageUrl.protocol}://${imageUrl.host}/favicon.ico"
                com.bumptech.glide.Glide.with(MyApp.instance).load(faviconUrl).dontAnimate().placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)
                    .into(binding.ivWeb)
                ViewUtils.setVisibility(binding.tvWeb, View.VISIBLE)
            } catch (e: MalformedURLException) {
                binding.ivWeb.setImageResource(R.mipmap.image_placeholder)
                ViewUtils.setVisibility(binding.tvWeb, View.VISIBLE)
            }
        }
    }
}
