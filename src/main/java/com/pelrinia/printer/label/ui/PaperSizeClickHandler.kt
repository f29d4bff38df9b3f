/*
 * Applies a paper size chosen in the size picker. The category name is parsed into width and
 * height and stored in the states. The label's print area is then reset using the bottom of
 * tvPaperInfo and the height of clSavePrint.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.databinding.ActivityLabelBinding
import com.pelrinia.printer.label.window.SizeFullClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

/**
 * 处理纸张尺寸选择的回调
 */
class PaperSizeClickHandler(val activity: LabelActivity) : SizeFullClickListener {

    override fun sizeFullClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int) {
        // 选择了一个新的尺寸
        val splitStr = item.categoryName.split("x")
        val newWidth = splitStr[0].toInt()
        val newHeight = splitStr[1].replace("mm", "").toInt()
        activity.mStates.apply {
            labelWidth.set(newWidth)    // 宽
            labelHeight.set(newHeight)  // 高
            sizeText.set(newWidth.toString() + "x" + newHeight + "mm") // 设置尺寸文本
        }
        val binding = activity.mBinding
        // 页面中间距离顶部的距离
        val visibleTop = binding.tvPaperInfo.bottom
        val visibleBottom = binding.clSavePrint.height
        // 更新模型的尺寸修改了
        activity.mLabelView.resetPrintArea(
            newHeight, newWidth, visibleTop, visibleBottom, false, false
        )
        activity.mLabelView.resetView()
    }
}
