/*
 * A centered popup that shows a promotional image, loaded by Glide with 20dp rounded corners, and
 * keeps the target website URL. Taps on the image and on the close icon each go to an
 * AdvertisingPopupClickListener built with this view and a code: 0 for the image, 1 for close.
 */
package com.pelrinia.printer.begin.window

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.CommonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.PopupsResponseDataData
import app.popup.click.AdvertisingPopupClickListener
import popupclick.IAdvertisingListener

@SuppressLint("ViewConstructor")
class AdvertisingPopupView(context: Context, private val popupData: PopupsResponseDataData?) :
    CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_layout_advertising
    }

    private lateinit var adPreviewImage: AppCompatImageView
    private lateinit var adCloseImage: AppCompatImageView
    /**
     * Public, so it can be assigned directly or through setIAdvertisingListener; it starts null.
     */
    var advertisingListener: IAdvertisingListener? = null
    var websiteUrl: String? = ""

    override fun onCreate() {
        adPreviewImage = findViewById(R.id.adPreviewImage)
        adCloseImage = findViewById(R.id.adCloseImage)

        adPreviewImage.setOnClickListener(AdvertisingPopupClickListener(this, DEFAULT_VALUE))
        adCloseImage.setOnClickListener(AdvertisingPopupClickListener(this, 1))

        // popupData must be non-null by the time the popup is created, or the !! throws
        // NullPointerException; websiteUrl is then overwritten from it, replacing the empty
        // default.
        websiteUrl = popupData!!.websiteUrl
        // dpToPx turns 20dp into pixels for the corner transform before the image is loaded into
        // adPreviewImage.
        val requestOptions = RequestOptions().transform(RoundedCorners(CommonUtils.dpToPx(20F)))
        Glide.with(context).load(popupData.imgUrl)
            .apply(requestOptions)
            .into(adPreviewImage)
    }

    fun setIAdvertisingListener(iAdvertisingListener: IAdvertisingListener) {
        this.advertisingListener = iAdvertisingListener
    }

}
