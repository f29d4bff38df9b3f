/*
 * Opens the website of a tapped banner in an external viewer. The banner is found by position in
 * mStates.bannerList, and nothing happens if the list or the entry is null.
 */
package com.pelrinia.printer.diy.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brabenia.common.util.CommonUtils

class PrintMainBannerClickListener (private val fragment: PrintMainFragment) : com.zhpan.bannerview.BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val response = fragment.mStates.bannerList.get()?.get(position)
        response?.apply {
            goWebsite(fragment.requireContext(), websiteUrl)
        }
    }



    /**
     * 跳转到浏览器
     */
    private fun goWebsite(mContext: Context, url: String?) {
        // A null or empty URL is logged and ignored.
        if (url == null || url.isEmpty()) {
            CommonUtils.logErrorWithTag("MarketUtils", "goWebsite url is null")
            return
        }
        try {
            val intent: Intent
            val uri: Uri = if (url.startsWith("http")) {
                Uri.parse(url)
            } else {
                Uri.parse("http://$url")
            }
            intent = Intent(Intent.ACTION_VIEW, uri)

            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CommonUtils.logErrorWithTag(
                "MarketUtils",
                "goWebsite ActivityNotFoundException =$e  websiteUrl=$url"
            )
        }
    }

}
