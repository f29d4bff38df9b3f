/*
 * Routes clicks and slider changes from the label editor's panels to the currently selected label
 * element, with one handler instance per panel, chosen by mode. Clicks on line or shape items move
 * the single selection flag within the adapter's list. They then push the new setting into both
 * the selected element's data and its live view, found through static weak references on
 * LabelViewGroup, save the change and refresh the list. Alignment clicks map radio button ids to
 * aligning codes, and filter clicks select and apply a filter. Progress updates redraw the
 * selected picture at the given contrast and store that value on the element.
 */
package com.pelrinia.printer.label.ui

import android.widget.FrameLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.label.bean.ShapeItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.LabelGroupRefreshListener
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.ShapeRelayoutListener
import com.pelrinia.printer.print.bean.FiltersItem

/**
 * mode decides how onItemClick casts its items argument; any value other than the three constants
 * is handled as the shape panel.
 */
class LabelEventHandler(
    val activity: LabelActivity,
    val mode: Int
) : OnBindingItemClickListener, OnProgressListener {

    companion object {
        const val MODE_LINE = 1
        const val MODE_ALIGNMENT = 2
        const val MODE_FILTER = 3
    }

    override fun onItemClick(items: Any?, position: Int) {
        when (mode) {
            MODE_LINE -> {
                val item = items as LineItem
                // Clicking the already-selected item returns without saving anything or refreshing
                // the list.
                if (!item.isSelect) {
                    // Clearing every flag before setting the clicked one leaves exactly one
                    // selected item in the list.
                    for (lineItem in activity.mLineAdapter.dataList) {
                        lineItem.isSelect = false
                    }
                    item.isSelect = true
                    // Reading the lateinit content view fails fast if it is not set up yet
                    activity.mLineContentView
                    val intervals = item.intervals
                    val element = LabelViewGroup.sSelectedAttribute
                    // Only a selected element with viewType 7 receives the intervals; otherwise
                    // only the list selection changes.
                    if (element != null && element.viewType == 7) {
                        val lineView = LabelViewGroup.sLineViewRef?.get()
                        if (lineView != null) {
                            // Intervals are written to both the live view and the element data, so
                            // the stored state matches what is displayed.
                            lineView.lineIntervals = intervals
                            element.lineIntervals = intervals
                            val group = LabelViewGroup.sGroupRef?.get()
                            if (group != null) {
                                // Saving runs only while the group reference is still alive, but
                                // the layout listener below is added either way.
                                LabelViewGroup.saveAndRecord(group, element, 23)
                            }
                            lineView.viewTreeObserver.addOnGlobalLayoutListener(LabelGroupRefreshListener(lineView, 0))
                        }
                    }
                    activity.mLineAdapter.notifyDataSetChanged()
                }
            }
            MODE_ALIGNMENT -> {
                // Here items is a view id passed as a Number. Left, middle and right map to 0 to
                // 2, top, vertical and bottom map to 3 to 5, and any other id is ignored.
                val id = (items as Number).toInt()
                when (id) {
                    R.id.tt_rb_left -> activity.mLabelView.setAligning(0)
                    R.id.tt_rb_middle -> activity.mLabelView.setAligning(1)
                    R.id.tt_rb_right -> activity.mLabelView.setAligning(2)
                    R.id.tt_rb_top -> activity.mLabelView.setAligning(3)
                    R.id.tt_rb_vertical -> activity.mLabelView.setAligning(4)
                    R.id.tt_rb_bottom -> activity.mLabelView.setAligning(5)
                }
            }
            MODE_FILTER -> {
                val item = items as FiltersItem
                // Selecting in the adapter and applying to the picture happen together, so the
                // highlighted filter matches the image.
                activity.mFiltersAdapter.selectById(item.filterId)
                activity.mPictureContentView.applyFilterToSelected(item.filterId)
            }
            else -> {
                val item = items as ShapeItem
                if (!item.isSelect) {
                    for (shapeItem in activity.mShapeAdapter.dataList) {
                        shapeItem.isSelect = false
                    }
                    item.isSelect = true
                    // Reading the lateinit content view fails fast if it is not set up yet
                    activity.mShapeContentView
                    val shapeMode = item.shapeOval
                    val element = LabelViewGroup.sSelectedAttribute
                    if (element != null && element.viewType == 6) {
                        // An unchanged shape type skips all view work, but the list selection is
                        // still refreshed.
                        if (element.shapeType != shapeMode) {
                            val shapeView = LabelViewGroup.sShapeViewRef?.get()
                            if (shapeView != null) {
                                element.shapeType = shapeMode
                                shapeView.setShapeMode(shapeMode)
                                // Shape mode 3 forces a square from the smaller side, for example
                                // 120 by 80 becomes 80 by 80. The size is set on both the layout
                                // params and the element so they agree.
                                if (shapeMode == 3) {
                                    val size = minOf(element.width, element.height)
                                    shapeView.layoutParams = FrameLayout.LayoutParams(size, size)
                                    shapeView.requestLayout()
                                    element.width = size
                                    element.height = size
                                }
                                val group = LabelViewGroup.sGroupRef?.get()
                                if (group != null) {
                                    LabelViewGroup.saveAndRecord(group, element, 21)
                                    shapeView.viewTreeObserver.addOnGlobalLayoutListener(
                                        ShapeRelayoutListener(shapeView, group, 1)
                                    )
                                }
                            }
                        }
                    }
                    activity.mShapeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * If there is no live picture view, no selected element or no source bitmap, the method
     * returns early and contrast is stored only after the filtered bitmap was shown.
     */
    override fun onProgressChanged(progress: Int) {
        val pictureContentView = activity.mPictureContentView
        val pictureView = LabelViewGroup.sPictureViewRef?.get() ?: return
        val element = LabelViewGroup.sSelectedAttribute ?: return
        val bitmap = pictureContentView.bitmap ?: return
        PictureContentView.showFilteredBitmap(pictureView, bitmap, progress)
        element.pictureContrast = progress
    }

    /**
     * Nothing extra happens when the touch ends, because every progress step already stored the
     * contrast.
     */
    override fun onStopTrackingTouch(progress: Int) {}
}
