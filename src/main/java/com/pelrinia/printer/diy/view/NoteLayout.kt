/*
 * A FrameLayout that holds the Element children of an editable note and tracks which one is
 * selected. It reports selection, child-count and editor events to an ElementEditListener. New
 * elements are centred horizontally, placed below the existing content, and bound so that tapping
 * or focusing them selects them. The measured height grows to fit the lowest child, and tapping
 * empty space clears the selection.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.StickerElement
import com.pelrinia.printer.diy.view.element.TextElement
import kotlin.math.max

/**
 * 编辑 Layout 的容器
 **/
class NoteLayout : FrameLayout {
    private val guidePaint = Paint()
    /**
     * Selecting the element that is already selected does nothing, unless its type is 2: then it
     * is deselected, onTabEditor fires and the selection becomes null. Any other value deselects
     * the old element, selects the new one, reports it and raises it to the top of the drawing
     * order.
     */
    var selectedElement: Element? = null
        set(value) {
            if (value != null && field === value) {
                if (field?.type == 2) {
                    field?.isSelected = false
                    editListener?.onTabEditor()
                    field = null
                }
                return
            }
            field?.isSelected = false
            value?.isSelected = true
            editListener?.onSelected(value)
            field = value
            bringChildToFront(value) // Z轴顺序
        }
    private var editListener: ElementEditListener? = null
    var parentScroll: ScrollView? = null
    @JvmField var noteId: Long = -1
    @JvmField var currentType = defaultType
    var widthMm = 0f
    /**
     * Set whenever addElement runs.
     */
    var hasNewElement = false
    /**
     * When true, onDrawForeground draws a dashed vertical centre line.
     */
    private var showGuide = false

    constructor(context: MyApp) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // Dashes are 10px on and 10px off, starting at offset 0.
        val intervals = floatArrayOf(10f, 10f)
        val dashPathEffect = DashPathEffect(intervals, 0f)
        guidePaint.style = Paint.Style.FILL // 填充风格
        guidePaint.strokeWidth = 3f //线宽
        guidePaint.color = ContextCompat.getColor(context, R.color.colorMediumGray)
        guidePaint.pathEffect = dashPathEffect
        setWillNotDraw(false)
    }

    fun addElement(element: Element) {
        hasNewElement = true
        // The element must already carry FrameLayout.LayoutParams, or this cast throws.
        val params = element.layoutParams as LayoutParams
        // Centres the element: a layout 600px wide and an element 390px wide give 300 − 195 = 105.
        params.leftMargin = (width shr 1) - (params.width shr 1)
        // A top margin of 0 means no position was chosen, so the element is placed 15dp below the
        // bottom of the current content.
        if (params.topMargin == 0) {
            params.topMargin = getContentHeight() + CommonUtils.dpToPxFloat(15f).toInt()
        }
        if (element.layoutParams == null) {
            element.layoutParams = params
        }
        addView(element, params)
        bindElement(element)
    }

    // 添加 StickerElement
    fun addSticker(colorId: Long, code: String) {
        val sticker = StickerElement(context)
        sticker.load2(colorId,code)
        // A sticker is 65% of the container's width, and its height wraps its content.
        val width = (width * .65f).toInt()
        sticker.layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        addElement(sticker)
        selectedElement = sticker
        // Selects the new sticker before scrolling, so the editor is told about it right away.
        scrollToBottom()
    }

    /**
     * @param element addView(element, params) 添加元素绑定监听
     */
    fun bindElement(element: Element) {
        // Both the element's edit callback and, for text elements, gaining focus make it the
        // selected element.
        element.setEditListener {
            selectedElement = element
        }
        if (element is TextElement) {
            element.setOnEditFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    selectedElement = element
                }
            }
        }
        // Reports the child count after the element has been added.
        editListener?.onChildSizeChange(childCount)
    }

    fun setEditListener(listener: ElementEditListener?) {
        editListener = listener
    }

    fun setParent(parent: ScrollView?) {
        parentScroll = parent
    }

    fun setPrintMode(flag: Boolean) {
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            // Every child must be an Element, or this cast throws.
            val element = view as Element
            element.setPrintMode(flag)
        }
        invalidate()
    }

    fun setPrintWidth(printWidth: Int) {
        // Sets the print width shared by all TextElements, then re-applies each TextElement's own
        // textSize through setTextSize.
        TextElement.setPrintWidth(printWidth)
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) is TextElement) {
                val textElement = getChildAt(i) as TextElement
                textElement.setTextSize(textElement.textSize)
            }
        }
    }

    fun scrollToBottom() {
        // Does nothing if no ScrollView has been set. Otherwise it posts a NoteScrollTask to the
        // ScrollView after 600ms.
        parentScroll?.postDelayed(NoteScrollTask(0, this), 600)
    }

    // 获取内容高度
    fun getContentHeight(): Int {
        // Returns the lowest bottom edge of any child's hit rect, in this layout's coordinates, or
        // 0 when there are no children.
        val hitRect = Rect()
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.getHitRect(hitRect)
            maxHeight = max(maxHeight, hitRect.bottom)
        }
        return maxHeight
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (showGuide) {
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), guidePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = paddingTop + getContentHeight() + paddingBottom
        // Only ever enlarges the measured height, to padding plus content, and lets resolveSize
        // apply the height spec's limits.
        if (height > measuredHeight) {
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Taking the down event and blocking interception makes the rest of the gesture come
            // here.
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement hands the gesture back to the parent, which lets an enclosing
                // ScrollView scroll the note.
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            MotionEvent.ACTION_UP -> {
                // A tap that ends on empty space clears the selection and tells the listener to
                // show the editor tabs.
                selectedElement = null
                editListener?.onTabEditor()
                showGuide = false
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                showGuide = false
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }


    companion object {
        /**
         * Starting value for currentType.
         */
        val defaultType = 0
    }
}
