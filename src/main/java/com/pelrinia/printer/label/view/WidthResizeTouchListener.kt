/*
 * Changes an element's width while a handle is dragged, in two modes that share the same movement
 * math. prevRawX and prevRawY are not updated on move, so movement is measured from the
 * ACTION_DOWN position. It is rotated into the element's axis, divided by the group's horizontal
 * scale and added to the width saved at ACTION_DOWN. Mode 0 resets the pivot with the measured
 * height and posts refresh 7; mode 1 uses the layout-param height and posts 10; both save with 1.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import math.MathUtils
import app.viewattr.ViewAttribute

/**
 * 宽度拖拽（左右）。mode=0 以测量高度定位，mode=1 以布局参数高度定位，松手后的刷新类型也不同。
 */
class WidthResizeTouchListener(
    private val target: View,
    private val item: ViewAttribute,
    private val group: LabelViewGroup,
    private val mode: Int
) : View.OnTouchListener {
    private var prevRawX = 0f
    private var prevRawY = 0f
    private var startWidth = 0
    private var angleRad = Math.toRadians(target.rotation.toDouble())

    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        if (mode == 0) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    prevRawX = e.rawX; prevRawY = e.rawY
                    startWidth = item.width
                    angleRad = Math.toRadians(target.rotation.toDouble())
                }
                MotionEvent.ACTION_MOVE -> {
                    val touchX = e.rawX; val touchY = e.rawY
                    val moveX = touchX - prevRawX
                    val moveY = touchY - prevRawY
                    val sign = if (target.rotation.toInt() % 180 == 0) 1.0 else -1.0
                    // Example: rotation 90 gives cos 0, sin 1 and sign -1, so dragging down 40 px
                    // at scaleX 2 gives dx = -40 / 2 * -1 = 20, making the element 20 wider.
                    val dx = (moveX * cos(angleRad) - moveY * sin(angleRad)) / group.scaleX * sign
                    val newW = MathUtils.clamp((startWidth + dx).toInt(), group.minElementSize, group.maxElementSize)
                    target.layoutParams.width = newW
                    item.width = newW
                    LabelViewGroup.resetPivot(target, item, newW, target.measuredHeight)
                    target.requestLayout()
                    group.updateHandles()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.post(LabelRefreshTask(group, 7))
                    LabelViewGroup.saveAndRecord(group, item, 1)
                }
            }
        } else {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    prevRawX = e.rawX; prevRawY = e.rawY
                    startWidth = item.width
                    angleRad = Math.toRadians(target.rotation.toDouble())
                }
                MotionEvent.ACTION_MOVE -> {
                    val touchX = e.rawX; val touchY = e.rawY
                    val moveX = touchX - prevRawX
                    val moveY = touchY - prevRawY
                    val sign = if (target.rotation.toInt() % 180 == 0) 1.0 else -1.0
                    val dx = (moveX * cos(angleRad) - moveY * sin(angleRad)) / group.scaleX * sign
                    // Unlike mode 0, dx is truncated before the add: a start width of 100 and dx
                    // -2.5 give 98 here but 97 in mode 0.
                    val newW = MathUtils.clamp(startWidth + dx.toInt(), group.minElementSize, group.maxElementSize)
                    target.layoutParams.width = newW
                    item.width = newW
                    // This is the requested height, not the measured one, and Android also allows
                    // it to be MATCH_PARENT (-1) or WRAP_CONTENT (-2).
                    LabelViewGroup.resetPivot(target, item, newW, target.layoutParams.height)
                    target.requestLayout()
                    group.updateHandles()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.post(LabelRefreshTask(group, 10))
                    LabelViewGroup.saveAndRecord(group, item, 1)
                }
            }
        }
        return true
    }
}
