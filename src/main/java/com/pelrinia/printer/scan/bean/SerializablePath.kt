/*
 * Records path commands as a list of serializable actions and replays them into an
 * android.graphics.Path on demand, because Path itself is not Serializable. moveTo, lineTo and
 * quadTo only append to the list. getPath rebuilds the cached Path from every action on each call.
 */
package com.pelrinia.printer.scan.bean

import android.graphics.Path
import java.io.Serializable

class SerializablePath : Serializable {

    /**
     * After deserialization this field is null, and getPath recreates it from actions.
     */
    @Transient
    private var path: Path? = null // 透明标志，不参与序列化

    // 用于存储路径的操作历史记录，替代直接序列化Path对象
    private val actions: MutableList<PathAction> = mutableListOf()

    // 定义路径操作类型
    sealed class PathAction : Serializable {
        data class MoveTo(val x: Float, val y: Float) : PathAction()
        data class LineTo(val x: Float, val y: Float) : PathAction()
        data class QuadTo(val cx: Float, val cy: Float, val x: Float, val y: Float) : PathAction()
    }

    // 获取 Path 对象
    fun getPath(): Path {
        if (path == null) {
            path = Path() // 懒加载初始化 Path 对象
        }
        // The Path is reset before the replay so that repeated calls don't add the actions twice.
        // The same instance is returned every time, so a caller holding it sees it rebuilt.
        path!!.reset()
        // 根据 actions 历史重建 Path
        actions.forEach { action ->
            when (action) {
                is PathAction.MoveTo -> path!!.moveTo(action.x, action.y)
                is PathAction.LineTo -> path!!.lineTo(action.x, action.y)
                is PathAction.QuadTo -> path!!.quadTo(action.cx, action.cy, action.x, action.y)
            }
        }
        return path!!
    }

    // 添加 MoveTo 操作
    fun moveTo(x: Float, y: Float) {
        actions.add(PathAction.MoveTo(x, y))
    }

    // 添加 LineTo 操作
    fun lineTo(x: Float, y: Float) {
        actions.add(PathAction.LineTo(x, y))
    }

    // 添加 QuadTo 操作
    fun quadTo(cx: Float, cy: Float, x: Float, y: Float) {
        actions.add(PathAction.QuadTo(cx, cy, x, y))
    }
}
