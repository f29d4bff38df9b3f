/*
 * Renders the puzzle container clPuzzleView onto a white bitmap the size of its content. It then
 * scales that bitmap to printWidth, keeping its aspect ratio, and returns it as a one-element
 * list.
 */
package com.pelrinia.printer.print.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PuzzleBitmapCapture(
    private val activity: PuzzleActivity,
    private val printWidth: Int
) {
    
    fun capture(): List<Bitmap> {
        val rootLayout = activity.mBinding.clPuzzleView
        
        val bitmap = captureLayoutToBitmap(rootLayout)
        return mutableListOf(bitmap)
    }
    
    private fun captureLayoutToBitmap(layout: ConstraintLayout): Bitmap {
        // 1. 计算布局内容的宽高
        val contentHeight = calculateContentHeight(layout);
        val contentWidth = calculateContentWidth(layout);
        
        // 2. 目标宽度为打印宽度
        val targetWidth = printWidth

        // A zero width or height gives a 1 by 1 bitmap, which then scales to a printWidth square.
        val bitmap = if (contentWidth == 0 || contentHeight == 0) {
            // 默认为空位图
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                canvas.drawColor(Color.WHITE)
                layout.draw(canvas)
            }
        }
        
        // 3. 按比例缩放到目标宽度
        val scaleRatio = bitmap.height.toFloat() / bitmap.width
        val targetHeight = (targetWidth * scaleRatio).toInt()

        // 4. 返回缩放后的 Bitmap
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    /**
     * Uses the lowest child bottom edge, minus the last child's bottom padding; with no children
     * it returns 0.
     */
    fun calculateContentHeight(root: ConstraintLayout): Int {

        var maxBottom = 0
        var lastChild: View? = null

        for (i in 0 until root.childCount) {
            // After the loop this holds the last child by index, which need not be the lowest one.
            lastChild = root.getChildAt(i)
            val bottom = lastChild.bottom
            if (bottom > maxBottom) {
                maxBottom = bottom
            }
        }

        return maxBottom - (lastChild?.paddingBottom ?: 0)
    }

    fun calculateContentWidth(root: ConstraintLayout): Int {
        // This is the laid-out width, so it is 0 before the first layout pass.
        return root.width
    }
}
