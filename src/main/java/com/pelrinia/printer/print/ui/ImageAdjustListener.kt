/*
 * Takes brightness and contrast values from the adjustment popup for one puzzle piece and writes
 * them into the modify-info list. It then stores that list back into the activity state and
 * redraws only that piece. Each setter reads the other value first, so the piece is redrawn with
 * both current settings and its flip flags.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.window.ImageAdjustListener as AdjustmentCallback

/**
 * 图像调整回调实现类
 * 处理亮度和对比度调整，实时更新拼图预览。
 *
 * @param modifyInfos 图像修改信息列表
 * @param index 选中图像索引
 * @param activity 上下文
 * @param previewBitmap 预览Bitmap
 */
class ImageAdjustListener(
    private val modifyInfos: ArrayList<ImgModifyInfo>,
    private val index: Int,
    private val activity: PuzzleActivity,
    private val previewBitmap: Bitmap
) : AdjustmentCallback {

    override fun setBrightness(brightness: Int) {
        val contrast = modifyInfos[index].contrast
        modifyInfos[index].brightness = brightness
        activity.states.modifyInfos.set(modifyInfos)
        // Every call redraws from the same previewBitmap given at construction, using the stored
        // flip flags for this index.
        activity.mBinding.squarePuzzleView.updatePiece(
            contrast,
            brightness,
            index,
            modifyInfos[index].isFlipVertically,
            modifyInfos[index].isFlipHorizontally,
            previewBitmap
        )
    }

    override fun setContrast(contrast: Int) {
        val brightness = modifyInfos[index].brightness
        modifyInfos[index].contrast = contrast
        activity.states.modifyInfos.set(modifyInfos)
        activity.mBinding.squarePuzzleView.updatePiece(
            contrast,
            brightness,
            index,
            modifyInfos[index].isFlipVertically,
            modifyInfos[index].isFlipHorizontally,
            previewBitmap
        )
    }
}
