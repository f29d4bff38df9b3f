/*
 * Resizes a barcode element while its handle is dragged. Each move rotates the finger's screen
 * movement into the element's own axes, divides it by the group scale and clamps the new size to
 * the group's element limits. The result goes to the BarcodeView and to the item, then the pivot
 * is reset and the handles updated. prevRawX and prevRawY hold the previous event's coordinates,
 * so each move adds only the step since the last event, and ACTION_DOWN must come first to seed
 * them and the angle. Release copies the view position into the item, posts a refresh and saves.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import math.MathUtils
import app.viewattr.ViewAttribute

/**
 * 条码尺寸拖拽：实时调整条码区域宽高，松手后记录控件位置并保存。
 */
class BarcodeResizeListener(
    private val target: View,
    private val item: ViewAttribute,
    private val group: LabelViewGroup
) : View.OnTouchListener {
    private var prevRawX = 0f
    private var prevRawY = 0f
    private var angleRad = Math.toRadians(target.rotation.toDouble())

    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                prevRawX = e.rawX; prevRawY = e.rawY
                angleRad = Math.toRadians(target.rotation.toDouble())
            }
            MotionEvent.ACTION_MOVE -> {
                // Throws ClassCastException if the target is not a BarcodeView.
                val bv = target as BarcodeView
                val touchX = e.rawX; val touchY = e.rawY
                val moveX = touchX - prevRawX
                val moveY = touchY - prevRawY
                prevRawX = touchX; prevRawY = touchY
                val rawDx = (moveX * cos(angleRad) - moveY * sin(angleRad)) / group.scaleX
                val rawDy = (moveX * sin(angleRad) + moveY * cos(angleRad)) / group.scaleY
                // The rotation is truncated to an int: 0 or 180 keep sign 1, while 90, 270 or 45
                // give -1.
                val sign = if (bv.rotation.toInt() % 180 == 0) 1 else -1
                val adjustedW = bv.width + (sign * rawDx).toInt()
                val newW = MathUtils.clamp(adjustedW, group.minElementSize, group.maxElementSize)
                val newH = MathUtils.clamp(bv.height + (sign * rawDy).toInt(), group.minElementSize, group.maxElementSize)
                // codeType 为 1 时高度跟随宽度
                val scaledH = if (item.codeType == 1) newW else newH

                bv.barcodeWidth = Math.max(bv.contentWidth, newW)
                bv.barcodeHeight = Math.max(bv.textHeight, scaledH)
                bv.refreshCharWidth()
                bv.requestLayout()

                item.width = newW
                item.height = scaledH
                LabelViewGroup.resetPivot(target, item, newW, newH)
                target.requestLayout()
                group.updateHandles()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                item.xPosition = target.x
                item.yPosition = target.y
                target.post(LabelRefreshTask(group, 4))
                LabelViewGroup.saveAndRecord(group, item, 2)
            }
        }
        return true
    }
}
