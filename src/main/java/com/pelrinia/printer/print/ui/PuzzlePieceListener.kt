/*
 * Carries selection and drag-swap events from the puzzle view into PuzzleActivity's shared state.
 * isFlipHorizontal serves as the selection flag: it is set on select and cleared on cancel and
 * after a swap. A swap exchanges both indices in the bitmap, path and modify-info lists and stores
 * each list. It then rebuilds both pieces from their files with their own filter, contrast,
 * brightness and flips.
 */
package com.pelrinia.printer.print.ui

import android.graphics.BitmapFactory
import com.pelrinia.printer.diy.view.ImageFilters
import com.xiaopo.flying.puzzle.PuzzlePiece
import com.xiaopo.flying.puzzle.PuzzleView

/**
 * 拼图格选中事件桥接器
 * 将拼图格的选中、取消和交换事件同步到 PuzzleActivity 的状态中。
 */
class PuzzlePieceListener(private val activity: PuzzleActivity) : PuzzleView.OnPieceSelectedListener {

    override fun cancelSelect() {
        activity.states.isFlipHorizontal.set(false)
    }

    override fun onPieceSelected(piece: PuzzlePiece, inTouchIndex: Int) {
        activity.states.isFlipHorizontal.set(true)
        activity.states.editingIndex.set(inTouchIndex)
        val segmentBitmaps = activity.states.resultBitmaps.get() ?: arrayListOf()
        // inTouchIndex indexes the same resultBitmaps list whose entries swapImg exchanges.
        activity.states.previewBitmap.set(segmentBitmaps[inTouchIndex])
    }

    override fun swapImg(fromIndex: Int, toIndex: Int) {
        val segmentBitmaps = activity.states.resultBitmaps.get() ?: arrayListOf()
        val imagePaths = activity.states.imagePaths.get() ?: arrayListOf()
        val imgModifyInfos = activity.states.modifyInfos.get() ?: arrayListOf()

        // 交换拼图块
        val tempBitmap = segmentBitmaps[fromIndex]
        // All three lists are swapped at the same two positions, so each slot's bitmap, path and
        // settings stay together. For example, fromIndex 0 and toIndex 2 move slot 2's image and
        // settings into slot 0, and slot 0's into slot 2.
        segmentBitmaps[fromIndex] = segmentBitmaps[toIndex]
        segmentBitmaps[toIndex] = tempBitmap
        activity.states.resultBitmaps.set(segmentBitmaps)

        // 交换图片路径
        val imagePath = imagePaths[fromIndex]
        imagePaths[fromIndex] = imagePaths[toIndex]
        imagePaths[toIndex] = imagePath
        activity.states.imagePaths.set(imagePaths)

        // 交换修改信息
        val tempImgModifyInfo = imgModifyInfos[fromIndex]
        imgModifyInfos[fromIndex] = imgModifyInfos[toIndex]
        imgModifyInfos[toIndex] = tempImgModifyInfo
        activity.states.modifyInfos.set(imgModifyInfos)

        val imagePathNew = imagePaths[fromIndex]
        val imgModifyInfoNew = imgModifyInfos[fromIndex]
        // After the swap, fromIndex holds what was at toIndex. The piece is rebuilt from the file
        // and re-filtered, not taken from resultBitmaps.
        val bitmapNew = BitmapFactory.decodeFile(imagePathNew)
        val bitmapNewFilter = ImageFilters.applyFilter(bitmapNew.width, bitmapNew, imgModifyInfoNew.filterId)
        activity.mBinding.squarePuzzleView.updatePiece(
            imgModifyInfoNew.contrast,
            imgModifyInfoNew.brightness,
            fromIndex,
            imgModifyInfoNew.isFlipVertically,
            imgModifyInfoNew.isFlipHorizontally,
            bitmapNewFilter
        )

        val imagePathOld = imagePaths[toIndex]
        val imgModifyInfoOld = imgModifyInfos[toIndex]
        val bitmapOld = BitmapFactory.decodeFile(imagePathOld)
        val bitmapOldFilter = ImageFilters.applyFilter(bitmapOld.width, bitmapOld, imgModifyInfoOld.filterId)
        activity.mBinding.squarePuzzleView.updatePiece(
            imgModifyInfoOld.contrast,
            imgModifyInfoOld.brightness,
            toIndex,
            imgModifyInfoOld.isFlipVertically,
            imgModifyInfoOld.isFlipHorizontally,
            bitmapOldFilter
        )
        // The swap ends with no piece marked as selected, the same as cancelSelect.
        activity.states.isFlipHorizontal.set(false)
    }
}
