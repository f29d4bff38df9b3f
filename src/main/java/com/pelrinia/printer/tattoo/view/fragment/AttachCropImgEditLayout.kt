/*
 * Rebuilds the edit canvas after a crop, reusing the existing TattooImageView and its stored crop
 * bitmap. It resizes the grid layout to imageWidth and imageHeight, waits, then sizes mImgEditView
 * from those values and lays out the image view, swapping width and height when the stored
 * rotation is sideways. The flip and filter state kept on the image view are applied again before
 * the view goes back into the centred layout. cropImg(bitmap) in ImgEditFragment launches it from
 * lifecycleScope, and it ends by closing the loading popup that call opened.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.pelrinia.printer.tattoo.view.widget.ImgEditLayout
import com.pelrinia.printer.tattoo.view.widget.TattooImageView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.ViewUtils
import kotlinx.coroutines.delay

/**
 * 变换后图片编辑页面
 */
internal suspend fun ImgEditFragment.attachCropImgEditLayout() {
    val layout = mBinding!!.imgEditLayout
    layout.updateGridLayout(imageWidth, imageHeight)
    delay(300)// 等待生效
    val width = imageWidth
    val height = imageHeight
    mImgEditView.removeAllViews()
    // Each dimension is multiplied by 8, truncated to an int, scaled by ImgEditLayout.scale and
    // truncated again; for example 30 with a scale of 1.5 gives 240, then 360.
    mImgEditView.imgEditViewWidth = ((width * 8f).toInt() * ImgEditLayout.scale).toInt()
    mImgEditView.imgEditViewHeight = ((height * 8f).toInt() * ImgEditLayout.scale).toInt()
    if (mImgEditView.mTattooImageView == null) {
        mImgEditView.mTattooImageView = TattooImageView(
            mImgEditView.mContext
        )
    }
    // Only the exact values 90, 270, -90 and -270 count as sideways; any other stored value,
    // including 180, keeps the unswapped size.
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
    mImgEditView.mTattooImageView?.setImageBitmap(mImgEditView.mTattooImageView?.cropBitmap)
    // flipX and flipY are set to 1 or -1 by the flip buttons, so copying them into scaleX and
    // scaleY mirrors the rebuilt view the same way as before the crop.
    mImgEditView.mTattooImageView?.let { it.scaleX = it.flipX }
    mImgEditView.mTattooImageView?.let { it.scaleY = it.flipY }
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
