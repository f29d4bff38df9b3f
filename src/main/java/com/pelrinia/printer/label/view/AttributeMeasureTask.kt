/*
 * Runnable that resets the element view's pivot from its measured height, then copies the given
 * TextView's measured width and height into the attribute.
 */
package com.pelrinia.printer.label.view

import android.view.View
import android.widget.TextView
import app.viewattr.ViewAttribute

class AttributeMeasureTask(private val labelViewGroup: LabelViewGroup, private val view: View,
                           private val attribute: ViewAttribute, private val position: Int, private val textView: TextView): Runnable {
    override fun run() {
        labelViewGroup.run {
            // view must be a TextView, or this cast throws.
            LabelViewGroup.resetPivot(view, attribute, position, (view as TextView).measuredHeight)
            attribute.width = textView.measuredWidth
            attribute.height = textView.measuredHeight
        }
    }
}
