/*
 * Resizes a text element from its handle. ACTION_DOWN records the touch point, the attribute's
 * width and the element view's measured height. Each later event rotates the drag into the view's
 * axes, divides by the group's scaleX, clamps each side on its own, writes the size to the layout
 * params and the attribute, reapplies the attribute's text size and posts a handle refresh. At the
 * end of the gesture the height goes back to wrap content, the attribute is saved, the font size
 * is reported and a posted AttributeMeasureTask copies measured sizes back.
 */
package com.pelrinia.printer.label.view

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.viewattr.ViewAttribute
import kotlin.math.cos
import kotlin.math.sin

class TextResizeTouchListener(private val targetView: View, private val attribute: ViewAttribute,
                              private val labelViewGroup: LabelViewGroup,
                              private val textView: TextView,
                              private val layoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener
                              ) : View.OnTouchListener {

    private var downX: Float = 0f
    private var downY: Float = 0f
    private var startWidth: Int = 0
    private var startHeight: Int = 0
    /**
     * This is only a starting value, since ACTION_DOWN reads the rotation again; targetView must
     * be a TextView or the cast throws.
     */
    private var rotationRadians: Double = Math.toRadians((targetView as TextView).rotation.toDouble())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startWidth = attribute.width
                // Height comes from the element view found by the attribute's view id, or 0 when
                // none is found, not from the attribute.
                startHeight = labelViewGroup.getElementView((attribute.viewId))?.measuredHeight ?: 0
                rotationRadians = Math.toRadians((targetView as TextView).rotation.toDouble())

                // Paired with the removal in the ACTION_UP and ACTION_CANCEL branch below.
                textView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            // MOVE, UP and CANCEL all apply the resize; only UP and CANCEL also commit it.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentX = event.rawX
                val currentY = event.rawY

                val deltaX = currentX - downX
                val deltaY = currentY - downY

                val targetViewLP = targetView as TextView
                val angle = targetViewLP.rotation.toInt()
                val directionX = if (angle % 180 == 0) 1 else -1
                val directionY = if (angle % 180 == 0) 1 else -1

                // Apply scaling
                val scaledDeltaX = (deltaX * cos(rotationRadians) - deltaY * sin(rotationRadians)) / labelViewGroup.scaleX * directionX
                val scaledDeltaY = (deltaX * sin(rotationRadians) + deltaY * cos(rotationRadians)) / labelViewGroup.scaleX * directionY
                // Width and height are not tied, so the box can change shape; at scale 1 and
                // rotation 0, a drag of (+15, -5) from 120 by 40 gives 135 by 35 within the
                // limits.
                var newWidth = (startWidth + scaledDeltaX).toInt().coerceIn(
                    labelViewGroup.minElementSize, labelViewGroup.maxElementSize)
                var newHeight = (startHeight + scaledDeltaY).toInt().coerceIn(
                    labelViewGroup.minElementSize, labelViewGroup.maxElementSize)

                val lp = targetViewLP.layoutParams
                lp.width = newWidth
                lp.height = newHeight

                attribute.width = newWidth
                attribute.height = newHeight

                LabelViewGroup.resetPivot(targetView, attribute, newWidth, newHeight)

                val fontSize = attribute.textSize
                // The text size stays the attribute's value in pixels, so resizing changes the
                // box, not the font.
                targetViewLP.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
                attribute.text = targetViewLP.text.toString()
                targetView.post(LabelRefreshTask(labelViewGroup, 1))

                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // With the fixed height released, the text view can wrap its content before
                    // the posted AttributeMeasureTask reads its measured size.
                    targetViewLP.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    labelViewGroup.saveAndRecord(attribute, 2)
                    labelViewGroup.iContentView?.fontSizeChange(fontSize.toInt())
                    targetView.post(AttributeMeasureTask(labelViewGroup, targetView, attribute, newWidth, textView))
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                }
                targetView.requestLayout()
            }
        }

        return true
    }
}
