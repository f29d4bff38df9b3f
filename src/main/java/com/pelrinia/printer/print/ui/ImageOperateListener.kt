/*
 * Handles rotate and flip commands from the rotation popup. Rotation only stores a signed
 * 90-degree step in the activity state, while flipping toggles the chosen flag on the selected
 * piece's modify info and redraws that piece at once.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import com.pelrinia.printer.print.window.TransformListener

/**
 * 图片操作事件监听器
 * 处理旋转和翻转操作，更新拼图预览。
 */
class ImageOperateListener(private val activity: PuzzleActivity) : TransformListener {
    override fun onRotate(clockwise: Boolean) {
        val rotateDegree = if (clockwise) 90f else -90f
        activity.states.rotationStep.set(rotateDegree)
    }

    override fun onFlip(vertical: Boolean) {
        val index = activity.states.editingIndex.get() ?: 0
        val modifyInfos = activity.states.modifyInfos.get() ?: mutableListOf()
        val resultBitmaps = activity.states.resultBitmaps.get() ?: mutableListOf<Bitmap>()

        // Toggling means a second flip on the same axis restores the earlier orientation.
        if (vertical){
            val currentFlipVertically = modifyInfos[index].isFlipVertically
            modifyInfos[index].isFlipVertically = !currentFlipVertically
        } else {
            val currentFlipHorizontally = modifyInfos[index].isFlipHorizontally
            modifyInfos[index].isFlipHorizontally = !currentFlipHorizontally
        }

        // The view gets an immutable ARGB_8888 copy, so the bitmap stored in resultBitmaps is not
        // passed to it directly.
        activity.mBinding.squarePuzzleView.updatePiece(
            modifyInfos[index].contrast, 
            modifyInfos[index].brightness, 
            index,
            modifyInfos[index].isFlipVertically, 
            modifyInfos[index].isFlipHorizontally, 
            resultBitmaps[index].copy(Bitmap.Config.ARGB_8888, false)
        )
    }
}
