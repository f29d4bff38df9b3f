/*
 * Collects control points in insertion order and draws them as a single Bezier segment on an
 * Android Canvas. Points are appended with addControlPoint. Each draw method checks for an exact
 * point count, builds a new Path that runs from the first point to the last with the middle points
 * as controls, and draws it with the caller's Paint. Any other count draws nothing.
 */
package com.pelrinia.printer.scan.bean

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import java.io.Serializable

class BezierCurve : Serializable {
    // 贝塞尔曲线的控制点数据
    val controlPoints: MutableList<ControlPoint> = mutableListOf()

    // 生成单个三次贝塞尔曲线路径
    private fun generateCubicBezier(
        start: ControlPoint,
        control1: ControlPoint,
        control2: ControlPoint,
        end: ControlPoint
    ): Path {
        // A new Path is built on every call, so segments never pile up across repeated draws.
        val path = Path()
        path.apply {
            // 移动到起点
            moveTo(start.x, start.y)
            // 绘制三次贝塞尔曲线
            cubicTo(
                control1.x, control1.y, // 第一个控制点
                control2.x, control2.y, // 第二个控制点
                end.x, end.y            // 终点
            )
        }
        return path
    }

    // 生成单个二次贝塞尔曲线路径
    private fun generateQuadraticBezier(
        start: ControlPoint,
        control: ControlPoint,
        end: ControlPoint
    ): Path {
        val path = Path()
        path.apply {
            // 移动到起点
            moveTo(start.x, start.y)
            // 绘制二次贝塞尔曲线
            quadTo(
                control.x, control.y, // 控制点
                end.x, end.y          // 终点
            )
        }
        return path
    }

    fun addControlPoint(point: ControlPoint) {
        controlPoints.add(point)
    }

    // 在指定的画布上绘制三次贝塞尔曲线
    fun drawCubicBezier(canvas: Canvas, paint: Paint) {
        // The curve is drawn only with exactly four points: index 0 is the start, 1 and 2 are the
        // controls, and 3 is the end. With three or five points the call silently does nothing.
        if (controlPoints.size == 4) {
            val bezierPath = generateCubicBezier(
                controlPoints[0],
                controlPoints[1],
                controlPoints[2],
                controlPoints[3]
            )

            // 在画布上绘制路径
            canvas.drawPath(bezierPath, paint)
        }
    }

    // 在指定的画布上绘制二次贝塞尔曲线
    fun drawQuadraticBezier(canvas: Canvas, paint: Paint) {
        // The curve is drawn only with exactly three points: 0 is the start, 1 is the control, and
        // 2 is the end. A single list therefore can never satisfy both draw methods.
        if (controlPoints.size == 3) {
            val bezierPath = generateQuadraticBezier(
                controlPoints[0],
                controlPoints[1],
                controlPoints[2]
            )

            // 在画布上绘制路径
            canvas.drawPath(bezierPath, paint)
        }
    }
}
