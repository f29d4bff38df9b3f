/*
 * Handles the restore, cancel and confirm buttons of SizeSettingPopupView, picked by the actionId
 * given at construction. Restoring writes the stored sizeWidth and sizeHeight back into both
 * fields with isUpdatingText raised, so a SizeSettingTextWatcher, which checks that flag, does not
 * rescale one field from the other. Confirming reads both fields, shows the sizeRangeHint toast
 * and returns, leaving the popup open, on any empty, non-numeric or out-of-range value.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.view.View
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

/**
 * actionId 0 restores the original size, 1 calls dismiss(), and any other value validates and submits.
 */
class SizeSettingClickListener(
    private val popup: SizeSettingPopupView,
    private val actionId: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            //恢复原始尺寸
            0 -> {
                val newWidth: Int = popup.sizeWidth
                val newHeight: Int = popup.sizeHeight
                popup.isUpdatingText = true
                popup.etWidthValue.setText(newWidth.toString())
                popup.etHeightValue.setText(newHeight.toString())
                popup.isUpdatingText = false
            }

            1 -> popup.dismiss()

            //校验输入并提交新尺寸
            else -> {
                val widthStr: String = popup.etWidthValue.text.toString()
                if (widthStr.isEmpty()) {
                    CommonUtils.showToast(
                        popup.context.getString(R.string.sizeRangeHint)
                    )
                    return
                }
                val heightStr: String = popup.etHeightValue.text.toString()
                if (heightStr.isEmpty()) {
                    CommonUtils.showToast(
                        popup.context.getString(R.string.sizeRangeHint)
                    )
                    return
                }
                // toIntOrNull gives null for text that is not a whole number or lies outside the Int range.
                val width = widthStr.toIntOrNull()
                val height = heightStr.toIntOrNull()
                // All bounds are inclusive: a width of 50 or 624 passes and 49 or 625 fails, while
                // height accepts 50 through 819.
                if (width == null || height == null || width < 50 || width > 624 || height < 50 || height > 819) {
                    CommonUtils.showToast(
                        popup.context.getString(R.string.sizeRangeHint)
                    )
                    return
                }
                // With no listener set, a valid size is dropped but the popup still closes.
                if (null != popup.iSizeSettingPopupView) {
                    popup.iSizeSettingPopupView!!.changeSize(widthStr.toInt(), heightStr.toInt())
                }
                popup.dismiss()
            }
        }
    }
}
