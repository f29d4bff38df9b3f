/*
 * Opens the bottom popups for rotation, filters and brightness/contrast, starts the print preview,
 * and asks for confirmation before leaving PuzzleActivity. The editing popups read the selected
 * index from the activity state, using 0 if it is unset. Where they need pixels, they decode the
 * image from its stored path and attach a listener that writes changes back into the shared state
 * or the puzzle view. All three bottom popups use the negated measured height of the operate
 * layout as their offset.
 */
package com.pelrinia.printer.print.ui

import android.graphics.BitmapFactory
import android.view.Gravity
import app.binding.BaseClickProxy
import app.dispatch.TaggedDelegate
import app.print.filters.FilterBitmapTask
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.print.window.RotationPopupView
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PopupUtils

/**
 * UI点击事件处理器
 * 处理 PuzzleActivity 中的弹窗、预览、返回等用户操作。
 */
class PuzzleClickHandler(val activity: PuzzleActivity) : BaseClickProxy() {


    /**
     * 弹出旋转面板
     */
    fun showRotationPopup() {
        val popup = RotationPopupView(activity)
        // The negated measuredHeight is the popup offset; it is 0 until the operate layout has
        // been measured.
        val logicHeight = -activity.imgOperateLayout.measuredHeight
        PopupUtils.showBottomPopupFade(popup, logicHeight)
        popup.operateListener = ImageOperateListener(activity)
    }

    /**
     * 弹出滤镜面板
     */
    fun showFilterPopup() {
        val imgModifyInfos = activity.states.modifyInfos.get() ?: mutableListOf()
        val imgModifyInfo: ImgModifyInfo = imgModifyInfos[activity.states.editingIndex.get() ?: 0]
        val imagePaths = activity.states.imagePaths.get() ?: mutableListOf()
        val index = activity.states.editingIndex.get() ?: 0
        // The filter task gets a fresh decode of the image file, not the piece's current result
        // bitmap.
        val bitmap = BitmapFactory.decodeFile(imagePaths[index])

        val popupView = FiltersPopupView(activity)
        popupView.imgModifyInfo = imgModifyInfo
        popupView.iFiltersPopupView = FilterBitmapTask(popupView, bitmap, activity, index)

        val logicHeight = -activity.imgOperateLayout.measuredHeight
        PopupUtils.showBottomPopupFade(popupView, logicHeight)
    }

    /**
     * 弹出调整面板
     */
    fun showAdjustmentPopup() {
        val imgModifyInfos = activity.states.modifyInfos.get() ?: arrayListOf()
        val index = activity.states.editingIndex.get() ?: 0
        val imagePaths = activity.states.imagePaths.get() ?: mutableListOf()
        val imagePath = imagePaths[index]
        
        // 按当前滤镜重新生成预览Bitmap
        val filterModeId = imgModifyInfos[index].filterId
        val sourceBitmap = BitmapFactory.decodeFile(imagePath)
        // The stored filter is applied to a fresh decode of the file, with the bitmap's own width
        // as the size argument. The adjustment popup therefore starts from the filtered image
        // rather than the piece as currently displayed.
        val previewBitmap = ImageFilters.applyFilter(sourceBitmap.width, sourceBitmap, filterModeId)

        val popupView = AdjustmentPopupView(activity)
        // Seeds the popup with the stored values so it opens at the piece's current settings.
        popupView.mBrightness = imgModifyInfos[index].brightness
        popupView.mContrast = imgModifyInfos[index].contrast
        popupView.iAdjustmentPopupView =
            ImageAdjustListener(imgModifyInfos, index, activity, previewBitmap)

        val logicHeight = -activity.imgOperateLayout.measuredHeight
        PopupUtils.showBottomPopupFade(popupView, logicHeight)
    }

    /**
     * 预览操作
     */
    override fun previewClick() {
        val index: Int = PuzzleActivity.defaultIndex
        // 预览前取消选中框，只显示图片内容
        activity.mBinding.squarePuzzleView.setLineSize(0)
        // The model string must match exactly; any other value, including null, takes the branch
        // that passes 17.
        if (PrinterModelUtils.model == "D20" || PrinterModelUtils.model == "D21") {
            activity.printPreviewFragment.showPreview(activity.mBinding.root, false, false, 3, null)
        } else {
            activity.printPreviewFragment.showPreview(activity.mBinding.root, false, false, 17, null)
        }
    }

    /**
     * 返回操作，弹出确认弹窗
     */
    override fun backClick() {
        // The popup shows a centred exit message, and its result is routed through a
        // TaggedDelegate bound to the activity.
        CommonPopupView(activity).apply {
            popupContent = activity.getString(R.string.popup_exit_content)
            contentGravity = Gravity.CENTER
            iCommonPopupView = TaggedDelegate(activity, 27)
        }.let { PopupUtils.showCenterPopup(it) }
    }

}
