/*
 * Resizes an element either freely or, when item.isRatio is set, keeping the width-to-height ratio
 * captured at ACTION_DOWN. prevRawX and prevRawY are not updated on move, so movement is measured
 * from the ACTION_DOWN position and added to the sizes saved then. The minimum width and height
 * are read from the shared IntRef holders on every move, so a value changed by their owner applies
 * from the next event. Release posts a refresh and saves.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import math.MathUtils
import app.viewattr.ViewAttribute

/**
 * 等比缩放拖拽：根据 isRatio 按比例调整宽高，松手后刷新并保存。
 */
class ProportionalResizeListener(
    private val target: View,
    private val item: ViewAttribute,
    private val group: LabelViewGroup,
    private val minWidthRef: Ref.IntRef,
    private val minHeightRef: Ref.IntRef
) : View.OnTouchListener {
    private var prevRawX = 0f
    private var prevRawY = 0f
    private var startWidth = 0
    private var startHeight = 0
    private var angleRad = Math.toRadians(target.rotation.toDouble())
    /**
     * Float division: a height of 0 gives Infinity, or NaN if the width is also 0.
     */
    private var aspectRatio = target.width.toFloat() / target.height

    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                prevRawX = e.rawX; prevRawY = e.rawY
                startWidth = item.width; startHeight = item.height
                angleRad = Math.toRadians(target.rotation.toDouble())
                aspectRatio = target.width.toFloat() / target.height
            }
            MotionEvent.ACTION_MOVE -> {
                val touchX = e.rawX; val touchY = e.rawY
                val moveX = touchX - prevRawX
                val moveY = touchY - prevRawY
                val sign = if (target.rotation.toInt() % 180 == 0) 1 else -1
                val rawDx = moveX * cos(angleRad) - moveY * sin(angleRad)
                val rawDy = moveX * sin(angleRad) + moveY * cos(angleRad)
                val dx = (rawDx / group.scaleX) * sign
                val dy = (rawDy / group.scaleY) * sign
                val maxPx = group.maxElementSize
                var newW: Int
                var newH: Int
                if (item.isRatio) {
                    // Width drives height. Example: ratio 2, start width 100 and dx 20 give 120 by
                    // 60; with a minimum height of 80, the height becomes 80 and the width 160.
                    newW = MathUtils.clamp(startWidth + dx.toInt(), minWidthRef.element, maxPx)
                    newH = (newW / aspectRatio).toInt()
                    if (newH < minHeightRef.element) {
                        newH = minHeightRef.element
                        newW = (newH * aspectRatio).toInt()
                    }
                } else {
                    newW = MathUtils.clamp(startWidth + dx.toInt(), minWidthRef.element, maxPx)
                    newH = MathUtils.clamp(startHeight + dy.toInt(), minHeightRef.element, maxPx)
                }
                // The layout params and the item always receive the same size.
                target.layoutParams.width = newW
                target.layoutParams.height = newH
                item.width = newW
                item.height = newH
                LabelViewGroup.resetPivot(target, item, newW, newH)
                target.requestLayout()
                group.updateHandles()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                target.post(LabelRefreshTask(group, 6))
                LabelViewGroup.saveAndRecord(group, item, 2)
            }
        }
        return true
    }
}
