/*
 * Draws an editable table: a white background, a bordered rectangle and interior row and column
 * lines, with each cell's text held by a child CellEditText that is created only when a selected
 * grid is tapped. onMeasure derives the per-cell size from the measured size, sContentPadding, and
 * the border and line widths. onLayout then places each child from its rowIndex and colIndex using
 * that size, and onDraw strokes the lines from the same row and column counts. In vertical
 * orientation the row and column counts are swapped, and each cell is laid out at its rotated
 * position and turned 90 degrees. Deselecting the grid disables every cell so the cells stop
 * taking touches.
 */
package com.pelrinia.printer.diy.view.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.brabenia.common.manager.KeyboardManager
import com.pelrinia.printer.diy.view.LineStyles

@SuppressLint("ViewConstructor")
class GridElement(context: Context) : Element(context) {
    /**
     * Cell size in pixels, written by onMeasure and read by onLayout; in vertical mode it is
     * already swapped. It stays 0 until the first measure.
     */
    var mCellWidth: Int = 0
    var mCellHeight: Int = 0
    /**
     * A plain var with no setter, so changing it starts no relayout or redraw by itself; the
     * companion constants give 0 for horizontal and 1 for vertical.
     */
    var orientation = ORIENTATION_HORIZONTAL

    var mBorderLineType: Int = 1
    /**
     * Rebuilt on every onDraw; it is reset first so lines from earlier draws don't pile up.
     */
    var mLinePath: Path = Path()
    var mLineLineType: Int = 0
    var borderColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var lineColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    var borderType: Int
        get() = mBorderLineType
        set(value) {
            mBorderLineType = value
            invalidate()
        }
    var lineType: Int
        get() = mLineLineType
        set(value) {
            mLineLineType = value
            invalidate()
        }
    /**
     * Calls requestLayout rather than invalidate because a count change alters the cell sizes
     * computed in onMeasure.
     */
    var rowNum = 3
        set(value) {
            field = value
            requestLayout()
        }
    var colNum = 4
        set(value) {
            field = value
            requestLayout()
        }
    private val paint = Paint()
    private var printMode = false


    init {
        setType(1)
        pendingAction = 8
        paint.isAntiAlias = true
    }


    /**
     * Turns antialiasing off for the grid paint and for every cell's text paint while printing;
     * the cast assumes every child is a CellEditText.
     */
    override fun setPrintMode(isPrintMode: Boolean) {
        printMode = isPrintMode
        paint.isAntiAlias = !isPrintMode
        for (i in childCount - 1 downTo 0) {
            (getChildAt(i) as CellEditText).paint.isAntiAlias = !isPrintMode
        }
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = !printMode
        paint.pathEffect = null
        canvas.drawRect(
            paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(), paint
        )

        val borderSize = LineStyles.widthForStyle(borderType).toFloat()
        val rowCount: Int
        val colCount: Int

        if (orientation == ORIENTATION_HORIZONTAL) {
            rowCount = rowNum
            colCount = colNum
        } else {
            // swap
            rowCount = colNum
            colCount = rowNum
        }

        LineStyles.applyLineStyle(paint, borderType)
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.isAntiAlias = !printMode

        // A stroke is centred on its path, so insetting by half the border width keeps the whole
        // border inside the padding. For example, padding 10 and border 4 put the rectangle at 12
        // to width−12.
        val shift = sContentPadding + borderSize / 2.0f
        canvas.drawRect(
            shift, shift, width - shift,
            height - shift, paint
        )

        LineStyles.applyLineStyle(paint, lineType)
        paint.color = lineColor
        paint.isAntiAlias = !printMode
        mLinePath.reset()
        // Splits the inner height evenly into rowCount bands and draws rowCount−1 lines between
        // them. For example, height 200, padding 10, border 2 and 3 rows give unit (200−20−4)/3 ≈
        // 58.67, with lines at y ≈ 70.67 and 129.33.
        if (rowCount > 1) {
            val unitSize =
                (height - sContentPadding * 2 - 2 * borderSize) / rowCount

            val start = sContentPadding + borderSize
            val end = (width - start)

            var startY = start
            for (i in 0 until rowCount - 1) {
                startY += unitSize.toFloat()
                mLinePath.moveTo(start, startY)
                mLinePath.lineTo(end, startY)
            }
        }
        // Same split across the width, giving colCount−1 vertical lines.
        if (colCount > 1) {
            val unitSize =
                ((width - sContentPadding * 2 - 2 * borderSize) / colCount)
            val start = sContentPadding + borderSize
            val end = (height - start)

            var startX = start
            for (i in 0 until colCount - 1) {
                startX += unitSize.toFloat()
                mLinePath.moveTo(startX, start)
                mLinePath.lineTo(startX, end)
            }
        }

        canvas.drawPath(mLinePath, paint)
    }


    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val lineSize = LineStyles.widthForStyle(lineType)
        val childCount = childCount


        if (orientation == ORIENTATION_HORIZONTAL) {

            // 因为字符的高宽可能不相等，所以这里设定初始的坐标为边框左上角，确保字符左上角坐标不变
            val left = (sContentPadding + LineStyles.widthForStyle(borderType)).toInt()
            for (i in 0 until childCount) {
                val child = getChildAt(i) as CellEditText
                val tempL =
                    Math.round(left.toFloat() + child.colIndex * mCellWidth + child.colIndex * lineSize)
                val tempT =
                    Math.round(left.toFloat() + child.rowIndex * mCellHeight + child.rowIndex * lineSize)
                child.layout(tempL, tempT, tempL + mCellWidth, tempT + mCellHeight)
            }

        } else {

            // The cell's row maps to the x axis counted from the right (rowNum − rowIndex − 1),
            // and its column maps to y. The child is centred on that slot and then rotated 90
            // degrees about its own centre. For example, with rowNum 3, rowIndex 0 lands in the
            // rightmost slot.
            val left =
                Math.round(LineStyles.widthForStyle(borderType)) + sContentPadding
            val top = left

            for (i in 0 until childCount) {
                val child = getChildAt(i) as CellEditText

                val l_ = top + (rowNum - child.rowIndex - 1) * lineSize + (rowNum - child.rowIndex - 1) * mCellHeight + (mCellHeight shr 1)
                val t_ = left + child.colIndex * lineSize + child.colIndex * mCellWidth + (mCellWidth shr 1)

                val tempL = Math.round(l_.toFloat())
                val tempT = Math.round(t_.toFloat())
                child.layout(tempL - (mCellWidth shr 1), tempT - (mCellHeight shr 1), tempL + (mCellWidth shr 1), tempT + (mCellHeight shr 1))
                child.pivotX = (mCellWidth shr 1).toFloat()
                child.pivotY = (mCellHeight shr 1).toFloat()
                child.rotation = 90f
            }
        }
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val lineSize = LineStyles.widthForStyle(lineType)
        val borderSize = LineStyles.widthForStyle(borderType)
        val rowCount: Int
        val colCount: Int
        val isH = orientation != ORIENTATION_VERTICAL
        if (isH) {
            rowCount = rowNum
            colCount = colNum
        } else {
            rowCount = colNum
            colCount = rowNum
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        mCellWidth =
            ((width - sContentPadding * 2 - borderSize * 2 - (colCount - 1) * lineSize) / colCount).toInt()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        mCellHeight =
            ((height - sContentPadding * 2 - borderSize * 2 - (rowCount - 1) * lineSize) / rowCount).toInt()

        // Vertical cells are rotated 90 degrees, so width and height are swapped to give the
        // unrotated child dimensions. The three xor steps swap them without a temporary.
        if (this.orientation == ORIENTATION_VERTICAL) {
            mCellWidth = mCellWidth xor mCellHeight
            mCellHeight = mCellWidth xor mCellHeight
            mCellWidth = mCellWidth xor mCellHeight
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i) as CellEditText
            child.layoutParams.width = mCellWidth
            child.layoutParams.height = mCellHeight
        }
    }


    /**
     * Maps a touch point to a cell, finds or creates that cell's CellEditText, enables it and
     * shows the keyboard. The touch is ignored unless the grid is already selected.
     */
    override fun onSelectedAt(x: Float, y: Float) {
        if (!isSelected) {
            return
        }

        val isH = orientation != ORIENTATION_VERTICAL

        val rowCount: Int
        val colCount: Int

        if (isH) {
            rowCount = rowNum
            colCount = colNum
        } else {
            rowCount = colNum
            colCount = rowNum
        }

        // Hit testing divides the whole view width and height evenly, and coerceAtMost clamps
        // touches at the far edge to the last index. For example, width 300 and 4 columns give
        // unit 75, so x = 230 maps to 3.
        val unitSizeW = width / colCount
        val unitSizeH = height / rowCount

        // Here row holds the index taken from x and col the index taken from y. They are stored as
        // colIndex and rowIndex below.
        var row = (x / unitSizeW).toInt().coerceAtMost(colCount - 1)
        var col = (y / unitSizeH).toInt().coerceAtMost(rowCount - 1)

        // Turns the screen position back into grid indices, undoing onLayout's rowNum − rowIndex −
        // 1 mapping on the x axis.
        if (!isH) {
            val tmp = row
            row = col
            col = rowNum - tmp - 1
        }

        var cellEditText: CellEditText? = null
        var i = childCount - 1
        // Scans the children from last to first; the first match found wins.
        while (i > -1) {
            val child = getChildAt(i) as CellEditText
            if (child.colIndex == row && child.rowIndex == col) {
                cellEditText = child
                break
            }
            --i
        }

        // An untouched cell has no child view, so one is added the first time its position is
        // tapped.
        if (cellEditText == null) {
            cellEditText = CellEditText(context)
            cellEditText.rowIndex = col
            cellEditText.colIndex = row
            addView(cellEditText)
        }

        // A cell disabled by deselection is re-enabled with its cursor placed after any existing
        // text.
        if (!cellEditText.isEnabled) {
            cellEditText.isEnabled = true
            val txt = cellEditText.text
            cellEditText.setSelection(txt?.length ?: 0)
        }

        KeyboardManager.showSoftInput(cellEditText, false)
    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // A disabled cell makes CellEditText.onTouchEvent return false, so its touches are not
        // consumed.
        if (!selected) {
            val count = childCount
            for (i in 0 until count) {
                getChildAt(i).isEnabled = false
            }
        }
    }


    /**
     * Borderless, centred, multi-line text cell with zero padding so the text fills the laid-out
     * cell. rowIndex and colIndex give its logical grid position for layout and hit testing.
     */
    class CellEditText(context: Context) : AppCompatEditText(context) {
        var rowIndex: Int = 0
        var colIndex: Int = 0

        init {
            setBackground(null)
            textAlignment = TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setPadding(0, 0, 0, 0)
            setSingleLine(false)
            ellipsize = null
        }


        /**
         * Reports a touch as handled only while the cell is enabled.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            return super.onTouchEvent(event) && this.isEnabled
        }
    }

    companion object {

        private const val ORIENTATION_HORIZONTAL = 0
        private const val ORIENTATION_VERTICAL = 1
    }
}
