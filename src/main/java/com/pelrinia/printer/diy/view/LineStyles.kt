/*
 * Configures a Paint for one of four line styles keyed by an integer: 0 thin solid, 1 thick solid,
 * 2 dashed, anything else dotted. Widths are converted from sp once, when the object is first
 * used. widthForStyle maps styles to those widths with the same key scheme, so callers can get a
 * width without a Paint.
 */
package com.pelrinia.printer.diy.view

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import com.brabenia.common.util.CommonUtils.spToPx

object LineStyles {
    val thinWidth = spToPx(0.25f)
    val thickWidth = spToPx(0.5f)
    val dashWidth = spToPx(0.25f)
    val dotWidth = spToPx(0.25f)


    fun applyLineStyle(paint: Paint, style: Int) {
        when (style) {
            0 -> {
                paint.isAntiAlias = true
                // Solid styles clear pathEffect so a Paint reused after a dashed or dotted style
                // draws a continuous line again.
                paint.pathEffect = null
                paint.strokeWidth = thinWidth
            }
            1 -> {
                paint.isAntiAlias = true
                paint.pathEffect = null
                paint.strokeWidth = thickWidth
            }
            2 -> {
                // 虚线：线段长与间距均为 0.5，线宽 0.25
                paint.isAntiAlias = true
                val dashLen = spToPx(0.5f)
                val gapLen = spToPx(0.5f)
                paint.strokeWidth = dashWidth
                // The intervals alternate on and off lengths starting with a dash at phase 0; a
                // new effect object is built on every call.
                paint.pathEffect = DashPathEffect(floatArrayOf(dashLen, gapLen), 0f)
            }

            else -> {
                paint.isAntiAlias = true
                // 创建一个半径 0.25 的圆形点 Path
                val dotRadius = spToPx(0.25f)
                val dotPath = Path()
                dotPath.addCircle(0f, 0f, dotRadius, Path.Direction.CCW)
                // 创建点模式的路径效果 (PathDashPathEffect)
                val intervalCenter = spToPx(1.0f) // 点的中心间距 1.0
                // TRANSLATE moves the circle along the line without rotating it, stamping one dot
                // every intervalCenter px, and since the circle is built around the origin its
                // centre sits on the line.
                paint.pathEffect = PathDashPathEffect(
                    dotPath,
                    intervalCenter,
                    0f, // 相位偏移，即到起点的距离
                    PathDashPathEffect.Style.TRANSLATE
                )
            }
        }
    }


    /** 根据线型返回对应的线宽（px） */
    fun widthForStyle(style: Int): Float = when (style) {
        // Any unknown style falls to dotWidth, matching the dotted fallback in applyLineStyle.
        0 -> thinWidth
        1 -> thickWidth
        2 -> dashWidth
        else -> dotWidth
    }
}
