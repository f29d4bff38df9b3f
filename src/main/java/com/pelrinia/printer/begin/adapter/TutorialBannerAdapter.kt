package com.pelrinia.printer.begin.adapter

import app.glide.ImageLoader
import android.widget.ImageView
import android.widget.TextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.bean.TutorialBanner

class TutorialBannerAdapter : BaseBannerAdapter<TutorialBanner>() {
    // Layout of a single banner page
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_tutorial_banner
    }

    // Binds the banner's image and text to the page views
    override fun bindData(holder: BaseViewHolder<TutorialBanner>, data: TutorialBanner, position: Int, pageSize: Int) {
        // The layout must contain bannerImage; if it is missing, the non-null assertion below
        // throws.
        val img = holder.findViewById<ImageView>(R.id.bannerImage)
        val text = holder.findViewById<TextView>(R.id.tvBannerContent)
        val srcImg: Int = data.srcImg
        // srcImg is an Int resource id, not a URL.
        ImageLoader.display(srcImg, img!!, 0f)
        text.setText(data.content)
    }
}
