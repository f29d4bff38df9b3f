package com.pelrinia.printer.begin.adapter

import app.image2.ImageLoader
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
        // The layout must contain item_iv_src; if it is missing, the non-null assertion below
        // throws.
        val img = holder.findViewById<ImageView>(R.id.item_iv_src)
        val text = holder.findViewById<TextView>(R.id.item_tv_content)
        val srcImg: Int = data.srcImg
        // srcImg is an Int resource id, not a URL.
        ImageLoader.display(srcImg, img!!, 0f)
        text.setText(data.content)
    }
}
