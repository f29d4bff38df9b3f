package com.pelrinia.printer.scan.bean

import java.io.Serializable

// 数据类表示贝塞尔曲线的控制点
data class ControlPoint(val x: Float, val y: Float) : Serializable
