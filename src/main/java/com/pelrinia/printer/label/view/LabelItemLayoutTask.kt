/*
 * Runnable that finds the element view for a content view, takes the axis-aligned box around its
 * rotated corners and moves the group's center and background anchors to that box's top-left
 * corner; then, if asked, it adds a tip text at the group's last item location.
 */
package com.pelrinia.printer.label.view

import com.pelrinia.printer.R
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView
import geometry.BoundsMath
import app.viewattr.ViewAttribute

class LabelItemLayoutTask(private val labelViewGroup: LabelViewGroup,
                          private val contentView: PrintAreaContentView, private val showText: Boolean): Runnable {

    override fun run() {
        val location = ArrayList<Int>()
        val view = labelViewGroup.getElementView(contentView.id)
        if (view != null) {
            // Even indices hold the corners' x values, odd indices their y values
            val corners = LabelViewGroup.getViewCorners(view)
            // location becomes [minX, minY, maxX, maxY]; corners (10,5), (50,5), (50,25), (10,25)
            // give [10, 5, 50, 25], and only the first two are read below.
            location.add(BoundsMath.min(corners[0], corners[2], corners[4], corners[6]).toInt())
            location.add(BoundsMath.min(corners[1], corners[3], corners[5], corners[7]).toInt())
            location.add(BoundsMath.max(corners[0], corners[2], corners[4], corners[6]).toInt())
            location.add(BoundsMath.max(corners[1], corners[3], corners[5], corners[7]).toInt())
        }
        // This indexes location directly, so it runs only when the element view was found above.
        if (location.isNotEmpty()) labelViewGroup.run {
            mCenterX = location[0].toFloat()
            mLabelBgY = location[1].toFloat()
            mCenterY = location[1].toFloat()
        }

        if (showText) {
            // This runs even when the element view was not found, and nothing is added while
            // textContentView is null.
            ViewAttribute(text = labelViewGroup.context.getString(R.string.edit_label_tip), xPosition = labelViewGroup.getLastItemLocationX(), yPosition = labelViewGroup.getLastItemLocationY()).let {
                labelViewGroup.textContentView?.addLabelTextView(it)
            }
        }
    }
}
