/*
 * Builds the edit canvas the first time and after each rotation. It sizes the grid layout and
 * mImgEditView from imageWidth and imageHeight, and attaches imgElementListener. It then loads the
 * picture into a TattooImageView that is created once and reused afterwards. The image comes from
 * the in-memory tattooBitmap when the view reports isCorp, or else from decoding imgPath. The
 * stored rotation chooses which way round the image view's layout params go and is also applied as
 * the view's rotation, before the filter is refreshed and the view is added to the centred layout.
 * createImgEditLayout schedules this call, and the call closes the loading tip shown there.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.pelrinia.printer.tattoo.view.widget.ImgEditLayout
import com.pelrinia.printer.tattoo.view.widget.TattooImageView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.delay

/**
 * 创建图片编辑页面
 */
internal suspend fun ImgEditFragment.attachImgEditLayout() {
    val layout = mBinding!!.imgEditLayout
    layout.updateGridLayout(imageWidth, imageHeight)
    delay(300)// 等待生效
    mImgEditView.iImgElementListener = imgElementListener
    val width = imageWidth
    val height = imageHeight
    val path = imgPath
    mImgEditView.removeAllViews()
    // Same sizing as after a crop: an imageWidth of 10 with a scale of 2 gives 10 * 8 = 80, then
    // 160 pixels.
    mImgEditView.imgEditViewWidth = ((width * 8f).toInt() * ImgEditLayout.scale).toInt()
    mImgEditView.imgEditViewHeight = ((height * 8f).toInt() * ImgEditLayout.scale).toInt()
    if (mImgEditView.mTattooImageView == null) {
        mImgEditView.mTattooImageView = TattooImageView(
            mImgEditView.mContext
        )
    }
    var imgRotation = mImgEditView.mTattooImageView?.tattooImgRotation ?: 0.0f
    // 旋转90或270度，宽和高互换
    if (imgRotation == 90.0f || imgRotation == 270.0f || imgRotation == -90.0f || imgRotation == -270.0f) {
        mImgEditView.mTattooImageView?.layoutParams = FrameLayout.LayoutParams(
            mImgEditView.imgEditViewHeight,
            mImgEditView.imgEditViewWidth,
            Gravity.CENTER // 设置居中属性
        )
    } else {
        mImgEditView.mTattooImageView?.layoutParams = FrameLayout.LayoutParams(
            mImgEditView.imgEditViewWidth,
            mImgEditView.imgEditViewHeight,
            Gravity.CENTER // 设置居中属性
        )
    }
    var bit: Bitmap? = null
    // When isCorp is set, the in-memory bitmap is reused. Otherwise the file is decoded
    // again, and a failed decode leaves the view empty.
    mImgEditView.mTattooImageView.let {
        if (it!!.isCorp) {
            bit = it.tattooBitmap
        } else {
            it.tattooImgPath = path
            bit = BitmapFactory.decodeFile(path)
        }
    }
    // The stored rotation is applied to the view on every rebuild, so the turn survives the view
    // being removed and added again.
    mImgEditView.mTattooImageView?.rotation = imgRotation
    mImgEditView.mTattooImageView?.setImageBitmap(bit)
    mImgEditView.mTattooImageView?.refreshFilter()
    mImgEditView.addView(mImgEditView.mTattooImageView)
    mImgEditView.isSelected = true
    ViewUtils.setVisibility(mBinding!!.clOperate, View.VISIBLE)
    // 设置编辑视图的布局参数，并添加到 layout 中
    layout.addView(
        mImgEditView,
        FrameLayout.LayoutParams(mImgEditView.imgEditViewWidth, mImgEditView.imgEditViewHeight)
            .apply {
                gravity = Gravity.CENTER
            }
    )
    PopupUtils.dismissLoadingPopup()
}
