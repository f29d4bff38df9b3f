/*
 * Resizes an element by drag in one of two modes, chosen by which secondary constructor is used.
 * Mode 0 changes width only; mode 1 changes width and height, keeping them equal when shapeType is
 * 3. Both measure movement from the ACTION_DOWN position and add it to the size saved at that
 * moment, so each move sets an absolute size rather than adding a step. Every move writes the
 * layout params and the item, resets the pivot and updates the handles; release posts a refresh
 * and saves.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import math.MathUtils
import app.viewattr.ViewAttribute

/**
 * 实体尺寸拖拽：mode 0 只调整宽度（最小宽度取自边距之和），mode 1 按形状调整宽高。
 */
class LabelSizeTouchListener private constructor(
    private val mode: Int,
    private val target: View,
    private val item: ViewAttribute,
    private val group: LabelViewGroup
) : View.OnTouchListener {
    private var startRawX = 0f
    private var startRawY = 0f
    private var startWidth = 0
    private var startHeight = 0
    private var angleRad = Math.toRadians(target.rotation.toDouble())

    /**
     * Mode 0 constructor: startHeight serves as the minimum width, not a height. Example: top
     * inset 4 and bottom 6 give a minimum of 10, and a sum of 0 falls back to minElementSize.
     */
    constructor(item: ViewAttribute, group: LabelViewGroup, target: View) : this(0, target, item, group) {
        val edge = item.edgeInsets
        val hv = edge.top + edge.bottom
        startHeight = if (hv != 0) hv else group.minElementSize
    }

    /**
     * Mode 1 constructor; here startHeight is read from the item at each ACTION_DOWN.
     */
    constructor(target: View, item: ViewAttribute, group: LabelViewGroup) : this(1, target, item, group)

    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        if (mode == 0) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRawX = e.rawX; startRawY = e.rawY
                    startWidth = item.width
                    angleRad = Math.toRadians(target.rotation.toDouble())
                }
                MotionEvent.ACTION_MOVE -> {
                    val touchX = e.rawX; val touchY = e.rawY
                    val moveX = touchX - startRawX
                    val moveY = touchY - startRawY
                    // The rotation is truncated to an int, so 0 and 180 give 1, and any other
                    // angle, such as 90 or 45, gives -1.
                    val sign = if (target.rotation.toInt() % 180 == 0) 1.0 else -1.0
                    val dx = (moveX * cos(angleRad) - moveY * sin(angleRad)) / group.scaleX * sign
                    // The lower bound is the inset-based minimum set in the mode 0 constructor,
                    // which ACTION_DOWN never resets.
                    val newW = MathUtils.clamp((startWidth + dx).toInt(), startHeight, group.maxElementSize)
                    target.layoutParams.width = newW
                    item.width = newW
                    // Only the width changes, so the pivot is reset using the current measured
                    // height.
                    LabelViewGroup.resetPivot(target, item, newW, target.measuredHeight)
                    target.requestLayout()
                    group.updateHandles()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.post(LabelRefreshTask(group, 5))
                    // Passes 1 to saveAndRecord, while mode 1 passes 2.
                    LabelViewGroup.saveAndRecord(group, item, 1)
                }
            }
        } else {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRawX = e.rawX; startRawY = e.rawY
                    startWidth = item.width; startHeight = item.height
                    angleRad = Math.toRadians(target.rotation.toDouble())
                }
                MotionEvent.ACTION_MOVE -> {
                    val touchX = e.rawX; val touchY = e.rawY
                    val moveX = touchX - startRawX
                    val moveY = touchY - startRawY
                    val sign = if (target.rotation.toInt() % 180 == 0) 1 else -1
                    val rawDx = moveX * cos(angleRad) - moveY * sin(angleRad)
                    val rawDy = moveX * sin(angleRad) + moveY * cos(angleRad)
                    val dx = (rawDx / group.scaleX) * sign
                    val dy = (rawDy / group.scaleX) * sign
                    val shape = item.shapeType
                    val maxPx = group.maxElementSize
                    val minPx = group.minElementSize
                    val newW: Int
                    val newH: Int
                    if (shape == 3) { // 宽高保持相等
                        // The larger of the two deltas sets the side, counted from startWidth: dx
                        // 12 and dy -5 give a side of startWidth + 12.
                        val d = Math.max(dx, dy)
                        val v = MathUtils.clamp((startWidth + d).toInt(), minPx, maxPx)
                        target.layoutParams.width = v
                        target.layoutParams.height = v
                        LabelViewGroup.resetPivot(target, item, v, v)
                        item.width = v
                        item.height = v
                    } else {
                        newW = MathUtils.clamp((startWidth + dx).toInt(), minPx, maxPx)
                        newH = MathUtils.clamp((startHeight + dy).toInt(), minPx, maxPx)
                        target.layoutParams.width = newW
                        target.layoutParams.height = newH
                        item.width = newW
                        item.height = newH
                        LabelViewGroup.resetPivot(target, item, newW, newH)
                    }
                    target.requestLayout()
                    group.updateHandles()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    target.post(LabelRefreshTask(group, 9))
                    LabelViewGroup.saveAndRecord(group, item, 2)
                }
            }
        }
        return true
    }
}
