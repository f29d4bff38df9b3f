/*
 * Hosts the image-editing area as a FrameLayout sized to a grid of up to 3 × 3 cells, each cell
 * being the first supported tattoo paper size for the current printer model. updateGridLayout
 * picks how many columns and rows a content size needs, scales that grid to fit the box the view
 * had on the first call and installs ConstraintLayout params; onDrawForeground then draws dashed
 * cell lines over the children and reports a sheet count through imgEditListener. captureBitmaps
 * hides grid and background, renders the whole view or one bitmap per cell overlapping an
 * ImgEditView or ImgElement child, and leaves restoring to a delayed runnable.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.pelrinia.printer.R
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.view.widget.DelayedLayoutRunnable
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import kotlin.math.min

class ImgEditLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val paint: Paint
    private var showGrid = true
    private var baseWidth = 0f
    private var baseHeight = 0f
    var imgEditListener: TattooImageCallback? = null
    private var minw = 0 // 首个纸张尺寸的宽
    private var minh = 0 // 首个纸张尺寸的高
    private var cellWidth = 0
    private var cellHeight = 0
    var bgWidthIndex: Int = 0 //4A4 所占位置
    private var bgHeightIndex: Int = 0 //4A4 所占位置
    var lineWidth: Int = 0//线的长度
        private set
    var lineHeight: Int = 0//线的长度
        private set

    fun updateGridLayout(w: Int, h: Int) {
        val sizeList = PaperRules.supportedSizes(
            PrinterModelUtils.model, Paper.Type.TATTOO
        )

        // With no supported size the column and row lists keep their earlier contents; if never
        // filled, the loops below find nothing and the previous indices stay.
        if (sizeList.isNotEmpty()) {
            val paperSize = sizeList[0]
            columnList.clear()
            rowList.clear()
            minw = paperSize.width.toInt()
            minh = paperSize.height.toInt()
            columnList.add(minw)
            columnList.add(minw * 2)
            columnList.add(minw * 3)

            rowList.add(minh)
            rowList.add(minh * 2)
            rowList.add(minh * 3)
        }
        removeAllViews()
        // Content and paper sizes are both multiplied by 8 so they compare in the same units.
        // Example with a first paper width of 100: columns give 800, 1600 and 2400; w = 150 gives
        // 1200, the first column at least that large is 1600, so bgWidthIndex becomes 1 and
        // minWidth 1600. Widths of 4992 or more take index 2 and keep w × 8.
        var minWidth = (w * 8f).toInt()
        if (minWidth < 4992f) {
            for (i in columnList.indices) {
                val value = (columnList[i] * 8f).toInt()
                if (minWidth <= value) {
                    bgWidthIndex = i
                    minWidth = value
                    break
                }
            }
        } else {
            bgWidthIndex = 2
        }
        var minHeight = (h * 8f).toInt()
        if (minHeight < 6552f) {
            for (i in rowList.indices) {
                val value = (rowList[i] * 8f).toInt()
                if (minHeight <= value) {
                    bgHeightIndex = i
                    minHeight = value
                    break
                }
            }
        } else {
            bgHeightIndex = 2
        }
        // The fitting box is captured once, on the first call; later calls fit against the same
        // box even though the params below resize the view.
        if (baseWidth == 0f) {
            baseWidth = width.toFloat()
            baseHeight = height.toFloat()
        }
        // scaleX is the private field declared below, not View's scale property; onDrawForeground
        // compares it with scale to tell which side fills.
        scaleX = baseWidth / minWidth
        val scaleY = baseHeight / minHeight
        // Example: a box of 800 × 1000 and a grid of 1600 × 1600 give 0.5 and 0.625; scale is 0.5,
        // so the width fills at 800 and the height becomes 800.
        scale = min(scaleX, scaleY)
        var layoutW: Int
        var layoutH: Int
        if (scale == scaleX) {
            layoutW = baseWidth.toInt()
            layoutH = (minHeight * scale).toInt()
        } else {
            layoutW = (minWidth * scale).toInt()
            layoutH = baseHeight.toInt()
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            layoutW,
            layoutH
        )
        // These params require the parent to be a ConstraintLayout holding views with ids
        // paper_info_layout and left_layout.
        layoutParams.topToBottom = R.id.paper_info_layout
        layoutParams.startToEnd = R.id.left_layout
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.topMargin = 0
        layoutParams.leftMargin = 0
        this.layoutParams = layoutParams
        // One paper cell in on-screen pixels, used for grid lines and for capture regions.
        cellWidth = ((minw * 8f) * scale).toInt()
        cellHeight = ((minh * 8f) * scale).toInt()
        lineWidth = layoutW
        lineHeight = layoutH
        invalidate()
    }


    /**
     * Drawing in the foreground keeps the grid above the child images; with a single cell no line
     * is drawn and the reported count stays 1.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        var a4Num = 1
        if (showGrid) {
            var verticalNum = 0
            if (bgHeightIndex != 0 || bgWidthIndex != 0) {
                var lineWidth1 = cellWidth
                if (scale == scaleX) {
                    lineWidth1 =
                        lineWidth / (bgWidthIndex + 1)
                }
                var count = 0
                var i = 0
                // Lines run from i = 0 to bgWidthIndex + 1, at most four; with bgWidthIndex 1
                // there are lines at 0, one and two column widths, count is 3 and verticalNum 2.
                while (i <= bgWidthIndex + 1) {
                    if (i < 4) {
                        val x = (i * lineWidth1).toFloat()
                        canvas.drawLine(x, 0f, x, lineHeight.toFloat(), paint)
                        count++
                    }
                    i++
                }
                verticalNum = if (count > 0) {
                    count - 1
                } else {
                    0
                }
            }
            if (bgHeightIndex != 0 || bgWidthIndex != 0) {
                var lineHeight1 = cellHeight
                if (scale == scaleX) {
                    // When the width fills, three rows split the height evenly and fewer rows use
                    // cellHeight; when the height fills it is always split evenly.
                    lineHeight1 =
                        if (bgHeightIndex + 1 > 2) {
                            lineHeight / 3
                        } else {
                            cellHeight
                        }
                } else {
                    lineHeight1 =
                        lineHeight / (bgHeightIndex + 1)
                }
                for (i in 0..bgHeightIndex + 1) {
                    if (i < 4) {
                        val y = (i * lineHeight1).toFloat()
                        canvas.drawLine(0f, y, lineWidth.toFloat(), y, paint)
                    }
                }
                if (verticalNum > 0) {
                    // The count is columns × rows, so 2 columns and 3 rows report 6; it is sent on
                    // every foreground draw while the grid shows.
                    a4Num = verticalNum * (bgHeightIndex + 1)
                }
            }
            imgEditListener?.getA4Num(a4Num)
        }
    }

    val imageLayoutWidth: Int
        get() = width

    val imageLayoutHeight: Int
        get() = height


    /**
     * 把 ImgEditLayout 中真实的位图绘制下来
     */
    fun captureBitmaps(): ArrayList<Bitmap> {
        val result = ArrayList<Bitmap>()

        // 暂存当前paint颜色和网格显示状态
        val colors = paint.color
        val showGrid = showGrid
        try {
            // 临时隐藏网格，很透明
            paint.color = 0x00000000
            setBackgroundColor(0x00000000)
            // draw() below runs synchronously and calls onDrawForeground, so clearing this flag is
            // what keeps grid lines out of the captured bitmaps.
            this.showGrid = false
            invalidate()

            // 4A4背景网格
            if (bgWidthIndex == 0 && bgHeightIndex == 0) {
                var bitmap: Bitmap? = null
                if (width > 0 && height > 0) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    this.draw(canvas)
                }
                if (bitmap != null) {
                    result.add(bitmap)
                }
                return result
            }

            val elements = ArrayList<View>()
            // 收集可绘制的图片子视图
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Only these two child types are tested for overlap and drawn in renderRegion;
                // other children are left out of the capture.
                if (child is ImgEditView || child is ImgElement) {
                    elements.add(child)
                }
            }

            val rows = bgHeightIndex + 1
            val cols = bgWidthIndex + 1

            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    val left = col * cellWidth
                    val top = row * cellHeight
                    // Cells are clipped to the view bounds and a cell left empty gets null from
                    // renderRegion and is skipped; bitmaps are added row by row, left to right.
                    val right = min(left + cellWidth, width)
                    val bottom = min(top + cellHeight, height)

                    val cellRect = Rect(left, top, right, bottom)

                    // 判断当前区域是否有任意元素与之相交
                    val hasContent = elements.any { element ->
                        val elementRect = Rect()
                        // getHitRect gives the child's bounds in this layout's coordinates, the
                        // same space as cellRect.
                        element.getHitRect(elementRect)
                        Rect.intersects(elementRect, cellRect)
                    }

                    if (hasContent) {
                        val bitmap = renderRegion(left, top, right, bottom)
                        if (bitmap != null) {
                            result.add(bitmap)
                        }
                    }
                }
            }
        } finally {
            // 还原网格状态和颜色
            postDelayed(DelayedLayoutRunnable(this, colors, showGrid, 1), 50)
        }

        // The grid and background stay hidden after this returns, until the DelayedLayoutRunnable
        // posted in finally runs 50 ms later with the saved colour and grid flag.
        return result
    }

    /**
     * 绘制指定区域的画面
     */
    fun renderRegion(left: Int, top: Int, right: Int, bottom: Int): Bitmap? {
        val width = right - left
        val height = bottom - top
        if (width <= 0 || height <= 0) return null

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val saveCount = canvas.save()
        // 2. 移动整体视图，使坐标系和当前区域对齐
        canvas.translate(-left.toFloat(), -top.toFloat())

        try {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is ImgEditView || child is ImgElement) {
                    // 3. 实际绘制每个子视图
                    val savedSate = canvas.save()
                    // Together with the region shift this maps layout coordinates into the bitmap:
                    // a child at x 500 in a cell starting at 400 is drawn from x 100.
                    canvas.translate(child.left.toFloat(), child.top.toFloat())
                    try {
                        child.draw(canvas)
                    } finally {
                        // 4. 恢复 Canvas 状态，保证下一次绘制不受当前影响
                        canvas.restoreToCount(savedSate)
                    }
                }
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }

        return bitmap
    }


    companion object {
        /**
         * Lives in the companion object, so every ImgEditLayout shares it; updateGridLayout writes
         * it and onDrawForeground reads it.
         */
        var scale = 0f

        @JvmStatic
        fun restoreEditState(
            imgEditLayout: ImgEditLayout,
            savedColor: Int,
            savedShowGrid: Boolean
        ) {
            // The background is always reset to gray_f6f6f6, whatever colour it had before the
            // capture.
            imgEditLayout.paint.color = savedColor
            imgEditLayout.setBackgroundColor(ViewUtils.getColor(R.color.gray_f6f6f6))
            imgEditLayout.showGrid = savedShowGrid
            imgEditLayout.invalidate()
        }
    }

    private val columnList = ArrayList<Int>()

    private val rowList = ArrayList<Int>()
    private var scaleX = 0f

    init {
        // Grid lines are white dashes 4 px wide, 10 px on and 10 px off.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(ContextCompat.getColor(context, R.color.white_ffffff))
        paint.setStrokeWidth(4f)
        paint.setStyle(Paint.Style.STROKE)
        val doubledLineLengths = FloatArray(2)
        doubledLineLengths[0] = 10f
        doubledLineLengths[1] = 10f
        paint.setPathEffect(DashPathEffect(doubledLineLengths, 0f))
    }
}
