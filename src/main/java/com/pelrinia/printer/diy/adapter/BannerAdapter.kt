/*
 * Fills each banner page from the item_banner layout by loading the entry's imgUrl into
 * bannerImage with Glide.
 */
package com.pelrinia.printer.diy.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.BannerResponse

class BannerAdapter : BaseBannerAdapter<BannerResponse.Data>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(holder: BaseViewHolder<BannerResponse.Data>, data: BannerResponse.Data, position: Int, pageSize: Int) {
        val ivBanner =  holder.findViewById<ImageView>(R.id.bannerImage)
        val imgUrl = data.imgUrl
        // The request is built from the application instance, not the page's view, and the same
        // placeholder shows while loading and when the load fails; dontAnimate skips the fade-in.
        Glide.with(MyApp.instance)
            .load(imgUrl)
            .dontAnimate()
            .placeholder(R.mipmap.bg_image_placeholder)
            .error(R.mipmap.bg_image_placeholder)
            .into(ivBanner)
    }
}
