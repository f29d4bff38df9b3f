/*
 * Applies a chosen filter to one puzzle piece and pushes the result into the puzzle activity.
 * filterBitmap first marks the filter as selected in the popup's adapter and filters the stored
 * source bitmap. It then replaces that piece's entry in the activity state's result bitmaps and
 * sets it as the preview. Next it records the filter id in the piece's modify info and redraws the
 * piece with its stored contrast, brightness and flip flags. Finally it writes the modify-info
 * list back to the state.
 */
package app.print.filters

import android.graphics.Bitmap
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.print.window.FilterListener
import java.util.ArrayList

/**
 * One constructor fills the fields; filterBitmap casts lParam, rParam and extraParam to bitmap,
 * popup and activity.
 */
class FilterBitmapTask : FilterListener {

    /**
     * Holds the unfiltered source bitmap, so each new filter starts from the original and not from
     * an earlier filtered result.
     */
    val lParam: Any?
    val rParam: Any?
    val resourceId: Int
    /**
     * Always 1 from the only constructor; filterBitmap never reads it.
     */
    val operateType: Int
    var extraParam: Any?

    constructor(popupView: FiltersPopupView, bitmap: Bitmap, activity: PuzzleActivity, position: Int) : super() {
        operateType = 1
        rParam = popupView
        lParam = bitmap
        extraParam = activity
        // The piece index, used as the slot in both resultBitmaps and modifyInfos.
        resourceId = position
    }

    override fun filterBitmap(item: FiltersItem) {
        //更新弹窗中选中的滤镜
        val viewHolder = rParam as FiltersPopupView
        val adapter = viewHolder.mFiltersAdapter as FiltersAdapter
        adapter.selectedFilterId = item.filterId
        // Redraws the whole list so the previously selected item loses its mark.
        adapter.notifyDataSetChanged()
        //定义根据滤镜项目过滤得到的目标 Bitmap
        val sourceBitmap = lParam as Bitmap
        val originBmp =
            ImageFilters.applyFilter(sourceBitmap.width, sourceBitmap, item.filterId)
        val filterId = item.filterId
        val activity = extraParam as PuzzleActivity
        val states = activity.states
        var modifyInfos: MutableList<ImgModifyInfo>? =
            states.modifyInfos.get() as MutableList<ImgModifyInfo>?
        if (modifyInfos == null) {
            // A new empty list has no slots, so the indexed calls below need resourceId within the
            // list's existing size.
            modifyInfos = ArrayList<ImgModifyInfo>()
        }
        var resultBitmaps: MutableList<Bitmap?>? =
            states.resultBitmaps.get() as MutableList<Bitmap?>?
        if (resultBitmaps == null) {
            resultBitmaps = ArrayList<Bitmap?>()
        }
        // set replaces an existing element and never grows the list; for example, index 2 needs at
        // least three entries.
        resultBitmaps.set(resourceId, originBmp)
        states.resultBitmaps.set(resultBitmaps as ArrayList<Bitmap>)
        states.previewBitmap.set(originBmp)
        // The record's contrast, brightness and flip flags are reused below, so only the filter
        // changes for this piece.
        modifyInfos.get(resourceId).let {
            //记录该位置使用的滤镜ID
            it.filterId = filterId
        }
        (activity.mBinding as ActivityPuzzleBinding).let {
            //把滤镜后的图片应用到拼图中对应的位置
            it.squarePuzzleView.updatePiece(
                modifyInfos.get(resourceId).contrast,
                modifyInfos.get(resourceId).brightness,
                resourceId,
                modifyInfos.get(resourceId).isFlipVertically,
                modifyInfos.get(resourceId).isFlipHorizontally,
                originBmp
            )
        }
        // Stored last, after the piece has been redrawn.
        states.modifyInfos.set(modifyInfos as ArrayList<ImgModifyInfo>)
    }

}
