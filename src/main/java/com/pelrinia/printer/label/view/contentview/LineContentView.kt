/*
 * Creates, resizes and restores line elements drawn by CustomLineView on the group reached through
 * LabelViewGroup.sGroupRef. addLineView builds and adds the view, then leaves position, measured
 * size, saving and selection to a line-mode ShapeLayoutListener that runs after layout.
 * setLineWidthValue changes the thickness of the selected line and records a size change.
 * refreshLineView reapplies a stored ViewAttribute to the existing view and drops the selection.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.CustomLineView
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattr.ViewAttribute

class LineContentView {
    fun addLineView(label: ViewAttribute, isNew: Boolean = true): Unit = addLineView(this, label, isNew)

    /**
     * Calls the companion explicitly; an unqualified call would resolve to this member and recurse
     * forever.
     */
    fun refreshLineView(label: ViewAttribute): Unit = Companion.refreshLineView(label)

    companion object {
        fun addLineView(
                contentView: LineContentView,
                label: ViewAttribute,
                isNew: Boolean = true,
                selectAfter: Boolean = true
        ) {

            val refLabel = LabelViewGroup.sGroupRef?.get() ?: return
            refLabel.clearSelection(contentView.currentView)

            val view = CustomLineView(refLabel.context)

            val width = label.width
            val height = label.height
            // Line thickness is lineWidthMM times 8, truncated: 0.5 gives 4 and 0.3 gives 2.
            val lineWidth = (label.lineWidthMM * 8).toInt()
            // A stored width restores the saved size; an element with width 0 gets 200 wide and
            // thickness plus 10 tall, so thickness 4 gives a height of 14.
            val params = if (width > 0) {
                FrameLayout.LayoutParams(width, height)
            } else {
                FrameLayout.LayoutParams(200, lineWidth + 10)
            }
            view.layoutParams = params
            view.setLineIntervals(label.lineIntervals)
            view.setLineWidth(lineWidth)
            view.rotation = label.rotationAngle

            // New elements get a fresh ID written back to the label; restored ones reuse the saved
            // viewId, which refreshLineView later looks up.
            if (isNew) {
                view.id = View.generateViewId()
                label.viewId = view.id
            } else {
                view.id = label.viewId
            }
            label.isSelect = false
            LabelViewGroup.sGroupRef?.get()?.let {
                view.setOnTouchListener(LabelTouchListener(
                        contentView,
                        it,
                        3
                ))
            }
            refLabel.addView(view)
            // After the first layout, line mode 0 places the view, keeps a stored size, saves and
            // selects only when isNew, and appends the label to sAttributes.
            val listener = ShapeLayoutListener(
                    view,
                    label,
                    isNew,
                    refLabel,
                    selectAfter,
                    true,
                    0
            )
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        }

        // Acts only on a selected element of viewType 7 with a different width and a live line
        // view. The width is kept and the height becomes thickness plus 10, so 1.5 gives 12 px and
        // a height of 22.
        fun setLineWidthValue(lineWidth: Float) {
            val label = LabelViewGroup.sSelectedAttribute ?: return
            if (label.viewType != 7) return
            // Equal values return early, so no size-change record is made.
            if (label.lineWidthMM == lineWidth) return
            val view = LabelViewGroup.sLineViewRef?.get() ?: return


            //计算图形宽度
            val width = label.width
            val lineWidthPx = (lineWidth * 8).toInt()
            //计算图形高度
            val height = lineWidthPx + 10
            val params = FrameLayout.LayoutParams(width, height)
            //更新view大小
            view.layoutParams = params
            view.setLineWidth(lineWidthPx)
            label.lineWidthMM = lineWidth
            label.height = height

            val refLabel = LabelViewGroup.sGroupRef?.get()
            val recordFlag = LabelViewGroup.RECORD_SIZE_CHANGED
            refLabel?.saveAndRecord(label, recordFlag)

            val viewTreeObserver = view.viewTreeObserver
            val listener = LabelGroupRefreshListener(
                    view,
                    1
            )
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // If the group holds a view for label.viewId, it must be a CustomLineView, and its
        // rotation, position, size, intervals and thickness are reset from the label. The label is
        // deselected and the handles are removed even when no view is found.
        fun refreshLineView(label: ViewAttribute) {
            val refLabel = LabelViewGroup.sGroupRef?.get()
            refLabel?.getElementView(label.viewId)?.let {
                val view = it as CustomLineView
                view.rotation = label.rotationAngle
                view.id = label.viewId
                view.setBackgroundResource(0)
                view.x = label.xPosition
                view.y = label.yPosition
                val params = FrameLayout.LayoutParams(label.width, label.height)
                view.layoutParams = params
                view.setLineIntervals(label.lineIntervals)
                view.setLineWidth((label.lineWidthMM * 8).toInt())

                com.bumptech.glide.UtilFunctions.updateStoredAttribute(label)
            }
            label.isSelect = false
            val refLabelView = LabelViewGroup.sGroupRef?.get()
            refLabelView?.removeHandles()
        }
    }

    /**
     * Needs MyApp.instance to be set before any instance is created.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop
    var lastX: Float = 0f
    var lastY: Float = 0f

    var currentView: IContentView? = null

    var downTime = 0L
    var moving = false
    var longPressed = false
    var rotating = false
}
