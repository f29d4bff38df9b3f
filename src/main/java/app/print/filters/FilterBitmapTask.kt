package app.print.filters

import android.graphics.Bitmap
import com.google.android.gms.internal.measurement.W1_2
import com.google.zxing.ResultPoint
import com.pelrinia.printer.databinding.ActivityPuzzleBinding
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.print.window.FilterListener
import java.util.ArrayList
import java.util.Formatter

/**
 * Three constructors share one set of fields; operateType records which one ran and decides how
 * lParam, rParam, resourceId and extraParam are cast.
 */
class FilterBitmapTask : FilterListener {

    val lParam: Any?
    val rParam: Any?
    val resourceId: Int
    val operateType: Int
    var extraParam: Any?

    constructor(cell: FilterCell, filterGrid: FilterGrid) : super() {
        operateType = 0
        rParam = cell
        resourceId = cell.count
        extraParam = filterGrid
        // Holds resourceId + 2 rows, so a cell count of 5 gives 7 slots; toString walks every
        // slot.
        lParam = arrayOfNulls<W1_2>(resourceId + 2)
    }

    constructor(popupView: FiltersPopupView, bitmap: Bitmap, activity: PuzzleActivity, position: Int) : super() {
        operateType = 1
        rParam = popupView
        lParam = bitmap
        extraParam = activity
        resourceId = position
    }

    constructor(lmsParameter: org.bouncycastle.pqc.crypto.lms.a_2, parameter: ByteArray, id: Int, value: ByteArray) : super() {
        operateType = 2
        rParam = lmsParameter
        lParam = parameter
        resourceId = id
        extraParam = value
    }

    override fun toString(): String {
        return when (operateType) {
            0 -> {
                val rows = lParam as Array<W1_2?>
                // The column count comes from the first row, or from the last slot when the first
                // is null; one of them must be set.
                var items = rows[0]
                if (items == null) {
                    items = rows[resourceId + 1]
                }
                Formatter().use { formatter ->
                    for (i in (items!!.c_2 as Array<FilterCell?>).indices) {
                        formatter.format("CW %3d:", i)
                        for (c in 0 until resourceId + 2) {
                            val row = rows.get(c)
                            if (row == null) {
                                formatter.format("    |   ")
                            } else {
                                val cell = (row.c_2 as Array<FilterCell?>).get(i)
                                // Each slot prints depth|angle, for example "   3|  2", or a blank
                                // column when the row or cell is missing.
                                if (cell == null) formatter.format("    |   ") else formatter.format(" %3d|%3d", cell.depth, cell.angle)
                            }
                        }
                        formatter.format("%n")
                    }
                    formatter.toString()
                }
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Needs the first constructor, since rParam is read as a FilterCell; a null row returns at
     * once.
     */
    fun resolveOverlaps(row: W1_2?) {
        if (row == null) {
            return
        }
        val indicatorRow = row as FilterIndicatorRow
        val cells = indicatorRow.c_2 as Array<FilterCell?>
        for (i in cells.indices) {
            cells.get(i)?.reset()
        }
        val metadata = rParam as FilterCell
        indicatorRow.prepare(cells, metadata)
        val grid = indicatorRow.grid as FilterGrid
        val isHorizontal = indicatorRow.isHorizontal
        val topPoint: ResultPoint
        val bottomPoint: ResultPoint
        if (isHorizontal) {
            topPoint = grid.position
            bottomPoint = grid.endPoint
        } else {
            topPoint = grid.type
            bottomPoint = grid.format
        }
        val startIndex: Int = indicatorRow.toIndex(topPoint.y.toInt())
        val endIndex: Int = indicatorRow.toIndex(bottomPoint.y.toInt())
        var sameDepthCount = 0
        var maxDepthCount = 1
        var lastDepth: Int = -1
        // lastDepth starts at -1, so a first cell of depth 0 opens a run; equal depth extends the
        // run, depth plus one starts a new run.
        for (index in startIndex until endIndex) {
            val cell = cells[index]
            if (cell != null) {
                val depth: Int = cell.depth
                var depthDiff: Int = depth - lastDepth
                if (depthDiff == 0) {
                    ++sameDepthCount
                } else if (depthDiff == 1) {
                    maxDepthCount = Math.max(maxDepthCount, sameDepthCount)
                    lastDepth = cell.depth
                    sameDepthCount = 1
                } else if (depthDiff >= 0 && depth < metadata.depth && depthDiff <= index) {
                    if (maxDepthCount > 2) {
                        // The gap widens when runs longer than 2 were seen, for example gap 2 with
                        // a longest run of 4 becomes 4.
                        depthDiff *= maxDepthCount - 2
                    }
                    // 向前查找是否已有更近的单元格
                    var found = depthDiff >= index
                    var step: Int = 1
                    while (step <= depthDiff && !found) {
                        found = cells[index - step] != null
                        ++step
                    }
                    if (found) {
                        cells[index] = null
                    } else {
                        lastDepth = cell.depth
                        sameDepthCount = 1
                    }
                } else {
                    // Cells that drop in depth, reach the metadata depth or jump too far are
                    // removed.
                    cells[index] = null
                }
            }
        }
    }

    /**
     * Needs the second constructor, since rParam, lParam and extraParam are read as popup, bitmap
     * and activity.
     */
    override fun filterBitmap(item: FiltersItem) {
        //更新弹窗中选中的滤镜
        val viewHolder = rParam as FiltersPopupView
        val adapter = viewHolder.mFiltersAdapter as FiltersAdapter
        adapter.selectedFilterId = item.filterId
        adapter.notifyDataSetChanged()
        //定义根据滤镜项目过滤得到的目标 Bitmap
        val sourceBitmap = lParam as Bitmap
        val originBmp =
            ImageFilters.applyFilter(sourceBitmap.width, sourceBitmap, item.filterId)
        val filterId = item.filterId
        val activity = extraParam as PuzzleActivity
        val states = activity.mStates
        var modifyInfos: MutableList<ImgModifyInfo>? =
            states.modifyInfos.get() as MutableList<ImgModifyInfo>?
        if (modifyInfos == null) {
            // The stored lists must already reach index resourceId; an empty fallback list makes
            // the set and get below throw.
            modifyInfos = ArrayList<ImgModifyInfo>()
        }
        var resultBitmaps: MutableList<Bitmap?>? =
            states.resultBitmaps.get() as MutableList<Bitmap?>?
        if (resultBitmaps == null) {
            resultBitmaps = ArrayList<Bitmap?>()
        }
        resultBitmaps.set(resourceId, originBmp)
        states.resultBitmaps.set(resultBitmaps)
        states.previewBitmap.set(originBmp)
        modifyInfos.get(resourceId).let {
            //记录该位置使用的滤镜ID
            it.setFilterId(filterId)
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
        // Written back after the puzzle update so a newly created list is stored too.
        states.modifyInfos.set(modifyInfos)
    }

}
