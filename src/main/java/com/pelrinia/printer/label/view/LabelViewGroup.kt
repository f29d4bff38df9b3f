package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import geometry.BoundsMath
import com.bumptech.glide.UtilFunctions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.ui.LabelOperateCallbackImpl
import com.pelrinia.printer.label.view.contentview.BorderContentView
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.ImageContentView
import com.pelrinia.printer.label.view.contentview.LabelTouchListener
import android.view.ViewTreeObserver
import com.pelrinia.printer.label.view.contentview.ShapeLayoutListener
import com.pelrinia.printer.label.view.contentview.PictureLayoutListener
import com.pelrinia.printer.label.view.contentview.LineContentView
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.label.view.contentview.TextContentView
import com.pelrinia.printer.label.view.contentview.TextContentView2
import com.pelrinia.printer.label.view.contentview.TextViewPlacementTask
import com.pelrinia.printer.util.ViewUtils
import app.diy.panel.ClickDispatcher
import math.MathUtils
import worker.tasks.MultiTaskRunnable
import app.viewattr.ViewAttribute
import app.worker.DispatchRunnable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The constructor sets pivotX and pivotY to 0, so the group scales from its top-left corner; the
 * centring in resetPrintArea and the pinch scroll correction in onTouchEvent depend on that pivot.
 */
class LabelViewGroup : FrameLayout {
    //选中拖拽
    @JvmField
    var bottomRightHandle: ImageView? = null
    /**
     * The handle fields keep their last ImageView after removeHandles takes them out of the
     * layout; addHandles decides by element type which of them are added again.
     */
    @JvmField
    var topRightHandle: ImageView? = null
    /**
     * The id R.id.iv_handle_delete set in addHandles is what dispatchTouchEvent checks to call
     * deleteSelected when a gesture lands on this handle; its click listener is a ClickDispatcher.
     */
    @JvmField
    var deleteHandle: ImageView? = null

    // 手柄尺寸
    @JvmField
    val handleSize = 25

    // 操作记录
    @JvmField
    val elementAttributes = ArrayList<ViewAttribute>()
    // 已删除的记录
    @JvmField
    val removedAttributes = ArrayList<ViewAttribute>()

    /**
     * changeFontOrSize, onTouchEvent and saveAndRecord cast this to LabelOperateCallbackImpl?, so
     * it must be null or that type; any other implementation throws ClassCastException at the
     * first such call.
     */
    @JvmField
    var iLabelViewGroup: LabelOperationListener? = null
    /**
     * addElement reads these content views by element type and returns without adding anything
     * when the matching one is still null, so the setters below must run before elements can be
     * duplicated.
     */
    @JvmField
    var textContentView: TextContentView2? = null
    @JvmField
    var stickerContentView: ImageContentView? = null
    @JvmField
    var dateContentView: TextContentView? = null
    @JvmField
    var codeContentView: CodeContentView? = null
    @JvmField
    var qrCodeContentView: QrCodeContentView? = null
    @JvmField
    var borderContentView: BorderContentView? = null
    @JvmField
    var pictureContentView: PictureContentView? = null
    @JvmField
    var shapeContentView: ShapeContentView? = null
    @JvmField
    var lineContentView: LineContentView? = null

    /**
     * Acts as the label's left offset: setAligning adds it to each horizontal target, and
     * getLastItemLocationX returns it when no element view can be found.
     */
    @JvmField
    var mCenterX = 0f
    /**
     * setAligning uses it as the top offset for vertical alignment; this class never assigns it
     * after initialisation.
     */
    @JvmField
    var mCenterY = 0f
    /**
     * The fallback Y that getLastItemLocationY returns when there are no attributes or the last
     * element's view is gone, so the first duplicated element lands here.
     */
    @JvmField
    var mLabelBgY = 0f

    /**
     * Upper clamp in pixels for text sizes in changeFontOrSize; a size of 99 becomes 100 on one
     * increase and stays at 100 on the next.
     */
    @JvmField
    val maxFontSize = 100
    /**
     * Lower clamp for the same step; a size of 17 becomes 16 on one decrease and stays at 16 after
     * that.
     */
    @JvmField
    val minFontSize = 16

    /**
     * Told about selection changes (selectView, unSelectView), about a full clear (clearView) and
     * about spreadsheet-bound elements being removed (excelStatusView with false).
     */
    @JvmField
    var iContentView: IContentView? = null

    /**
     * Lower width bound for type 1 resizing in changeFontOrSize; addHandles also uses it as the
     * fallback when a border's summed insets are 0.
     */
    @JvmField
    val minElementSize = 50
    /**
     * Upper width bound for type 1 resizing in changeFontOrSize.
     */
    @JvmField
    val maxElementSize = 1000

    // 标示操作是否修改
    @JvmField
    var modify = false

    /**
     * 适配画布的缩放
     */
    @JvmField
    var fitScale = 0f
    /**
     * 最大缩放
     */
    @JvmField
    var maxScale = 0f
    /**
     * 最小缩放
     */
    @JvmField
    var minScale = 0f
    /**
     * initialScrollX and initialScrollY are computed by resetPrintArea, and resetView restores
     * them together with fitScale.
     */
    @JvmField
    var initialScrollX = 0
    @JvmField
    var initialScrollY = 0
    /**
     * Reused on every ACTION_DOWN in dispatchTouchEvent as the child's unrotated bounds, tested
     * against the inverse-mapped touch point.
     */
    @JvmField
    val touchRegion = Region()
    /**
     * Set on ACTION_DOWN when the touch hits an element; each later event of the gesture goes to
     * that child until ACTION_UP or ACTION_CANCEL resets it to null.
     */
    @JvmField
    var touchedChild: View? = null
    /**
     * Stays false until a one-finger drag has moved more than touchSlop from downPoint; the scroll
     * only follows the finger after that, so small jitters on a tap do not pan.
     */
    @JvmField
    var hasMoved = false
    /**
     * 已经按下的手指
     */
    @JvmField
    var downPointerId = -1
    /**
     * 按下的工作区坐标
     */
    @JvmField
    var downPoint: PointF? = null
    /**
     * 按下时的scrollX和scrollY
     */
    @JvmField
    var downScrollX: Int? = null
    /**
     * Like downScrollX, this is null between gestures; the !! in the one-finger ACTION_MOVE branch
     * relies on beginDrag having run for the current pointer.
     */
    @JvmField
    var downScrollY: Int? = null
    /**
     * The platform's scaled touch slop in pixels, read once in the constructor and compared with
     * the drag distance in parent coordinates.
     */
    @JvmField
    val touchSlop: Int
    /**
     * 捏合手势的第一根手指
     */
    @JvmField
    var firstPointerId = -1
    /**
     * 捏合手势的第二根手指
     */
    @JvmField
    var secondPointerId = -1
    /**
     * 捏合手势初始距离，单位是工作区尺寸，用来计算缩放比例
     */
    @JvmField
    var pinchStartDistance = -1f
    /**
     * 捏合手势中心，单位是工作区尺寸
     */
    @JvmField
    var pinchCenter: PointF? = null
    /**
     * 捏合手势开始的scale
     */
    @JvmField
    var pinchStartScale: Float? = null
    /**
     * 捏合手势开始的scrollX scrollY
     */
    @JvmField
    var pinchScrollX: Int? = null
    /**
     * Set by beginPinch and cleared when the pinch ends; the two-finger ACTION_MOVE branch
     * dereferences it with !!.
     */
    @JvmField
    var pinchScrollY: Int? = null

    /**
     * Timestamp of the last accepted deleteSelected call, used to drop any repeat that comes
     * within 500 ms.
     */
    @JvmField
    var lastClickTime: Long = 0

    /**
     * 用来计算工作区坐标的逆矩阵
     */
    @JvmField
    val invertMatrix = Matrix()
    /**
     * 用来存储映射后的点坐标
     */
    @JvmField
    val pointBuffer = FloatArray(9)

    /**
     * Each new instance replaces sGroupRef, so addElement, setStickerInverse and the listeners
     * built here act on the most recently constructed group, not on the group they are called on.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The slop is scaled for screen density, so the drag threshold in onTouchEvent is about
        // the same physical distance on every device.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // With the pivot at the origin, scaleX and scaleY grow the content from the top-left
        // corner, which is what lets a scroll offset divided by scale map onto screen pixels.
        pivotX = 0f
        pivotY = 0f
        //设置子view 超出边界部分能够绘制出来
        clipChildren = false
        // The label on screen is the group that the content views add their elements to.
        sGroupRef = WeakReference(this)
    }

    /**
     * type 0 grows and type 1 shrinks the selected element; any other type value changes nothing
     * but still relays out and records. Element types 0 and 2 change font size by 1 px, type 1
     * changes width and height by 10 px, and the remaining types are only relaid out and recorded
     * with code 10.
     */
    fun changeFontOrSize(type: Int) {
        // Does nothing when no element is selected or when its view is no longer a child of this
        // group.
        val attr = sSelectedAttribute ?: return
        val view = getElementView(attr.viewId) ?: return
        var w = view.width
        var h = view.height
        when (attr.viewType) {
            0, 2 -> {
                var fontSize = attr.textSize
                when (type) {
                    0 -> {
                        fontSize++

                        if (fontSize >= maxFontSize) {
                            fontSize = maxFontSize
                        }
                    }

                    1 -> {
                        fontSize--

                        if (fontSize <= minFontSize) {
                            fontSize = minFontSize
                        }
                    }

                    else -> {}
                }

                // Width stays at the current pixel width while height becomes WRAP_CONTENT, so the
                // text view's height follows the new font size and its width does not.
                val lp = FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT)
                // Types 0 and 2 are created as TextView by addElement; any other view class here
                // throws ClassCastException.
                val textView = view as TextView
                textView.setLayoutParams(lp)

                attr.textSize = fontSize
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    fontSize.toFloat()
                )
                //回调字号
                (iLabelViewGroup as LabelOperateCallbackImpl?)?.setFontSizeValue(fontSize.toFloat(), attr.viewType)
            }

            // Sticker resize keeps both sides changing by 10 together; e.g. 200x120 becomes
            // 210x130 on one increase.
            1 -> {
                when (type) {
                    0 -> {
                        w += 10
                        h += 10

                        // On the clamp the height is reset to the current height, so a 995x600
                        // sticker grows to 1000x600 rather than 1000x610.
                        if (w >= maxElementSize) {
                            w = maxElementSize
                            h = view.height
                        }
                    }

                    1 -> {
                        w -= 10
                        h -= 10

                        // Likewise a 55x40 sticker shrunk once becomes 50x40, with the height
                        // taken back from the view instead of the computed 30.
                        if (w <= minElementSize) {
                            w = minElementSize
                            h = view.height
                        }
                    }

                    else -> {}
                }

                val lp = FrameLayout.LayoutParams(w, h)
                view.layoutParams = lp

                attr.width = w
                attr.height = h
            }

            else -> {}
        }

        // requestLayout applies the new layout params; LabelRefreshTask is posted so it runs after
        // this call returns, and the change is then recorded with code 10.
        view.requestLayout()
        this.post(LabelRefreshTask(this, 0))
        saveAndRecord(this, attr, 10)
    }

    fun setTextContentView(textContentView: TextContentView2) {
        this.textContentView = textContentView
    }

    fun setMCenterX(mCenterX: Float) {
        this.mCenterX = mCenterX
    }

    fun setMLabelBgY(mLabelBgY: Float) {
        this.mLabelBgY = mLabelBgY
    }

    fun setStickerContentView(stickerContentView: ImageContentView) {
        this.stickerContentView = stickerContentView
    }

    fun setDateContentView(dateContentView: TextContentView) {
        this.dateContentView = dateContentView
    }

    /**
     * Sets the ratio flag on the selected attribute only; with nothing selected the call has no
     * effect.
     */
    fun setBorderProportionalScale(proportionalScale: Boolean) {
        sSelectedAttribute?.isRatio = proportionalScale
    }

    fun setCodeContentView(codeContentView: CodeContentView) {
        this.codeContentView = codeContentView
    }

    fun setQrCodeContentView(qrCodeContentView: QrCodeContentView) {
        this.qrCodeContentView = qrCodeContentView
    }

    fun setBorderContentView(borderContentView: BorderContentView) {
        this.borderContentView = borderContentView
    }

    fun setPictureContentView(pictureContentView: PictureContentView) {
        this.pictureContentView = pictureContentView
    }

    fun setShapeContentView(shapeContentView: ShapeContentView) {
        this.shapeContentView = shapeContentView
    }

    fun setLineContentView(lineContentView: LineContentView) {
        this.lineContentView = lineContentView
    }

    /**
     * Sets the enabled property on the picture content view; a null content view makes this a
     * no-op.
     */
    fun setImageProportionalScale(proportionalScale: Boolean) {
        pictureContentView?.enabled = proportionalScale
    }

    fun setStickerProportionalScale(proportionalScale: Boolean) {
        stickerContentView?.enabled = proportionalScale
    }

    /**
     * Needs a sticker content view, a selection and a live sImageViewRef; the image is reloaded
     * with the attribute's updated inverse flag, and the change is recorded against the group in
     * sGroupRef, not against this instance.
     */
    fun setStickerInverse(isInverse: Boolean) {
        if (stickerContentView == null) return
        val attr = sSelectedAttribute ?: return
        val imageView = sImageViewRef?.get() ?: return
        attr.isInverse = isInverse
        ViewUtils.loadImage(attr.text, imageView, attr)
        val viewGroup = sGroupRef?.get() ?: return
        saveAndRecord(viewGroup, attr, 30)
    }

    fun setIContentView(iContentView: IContentView?) {
        this.iContentView = iContentView
    }

    fun setModify(modify: Boolean) {
        this.modify = modify
    }

    fun setILabelViewGroup(iLabelViewGroup: LabelOperationListener?) {
        this.iLabelViewGroup = iLabelViewGroup
    }

    fun getILabelViewGroup(): LabelOperationListener? {
        return iLabelViewGroup
    }

    //重置画布范围
    fun resetPrintArea(
        labelWidth: Int,
        labelHeight: Int,
        labelGap: Int,
        xReference: Int,
        isSingleRow: Boolean,
        isHorizontal: Boolean
    ) {
        // Label sizes are multiplied by 8 to get the print area in view pixels, e.g. 40 x 30 gives
        // 320 x 240.
        val mLabelWidth = (labelWidth * 8.0f).toInt()
        val mLabelHeight = (labelHeight * 8.0f).toInt()

        //删除view
        val goneView = getViewByTag()
        if (goneView != null) {
            modify =
                (goneView.layoutParams.width != mLabelWidth || goneView.layoutParams.height != mLabelHeight)
            this.removeView(goneView)
        }

        // The available area is the group's width minus 60 dp and its height minus xReference,
        // labelGap and 40 dp, so this must run after the group has been laid out and has a real
        // size.
        val w = (width - CommonUtils.dpToPx(60f).toInt()).toFloat()
        val h =
            (height - (xReference + labelGap) - CommonUtils.dpToPx(40f).toInt()).toFloat()
        val sx = w / mLabelWidth
        val sy = h / mLabelHeight
        // The smaller ratio makes the whole label fit; e.g. with 900 px available across a 320 px
        // label, sx is 2.8125. Pinch zoom is then held between half and twice this fit.
        fitScale = min(sx, sy)
        minScale = fitScale * 0.5f
        maxScale = fitScale * 2
        //居中显示
        this.setScaleX(fitScale)
        this.setScaleY(fitScale)

        // Scroll is in unscaled units, so the on-screen margin is divided by fitScale; with width
        // 1080 and a 320 px label at 2.8125, (1080 - 900) / 2 = 90 screen px becomes 32, and
        // scrollX -32 shifts the label right by 90 px on screen.
        initialScrollX =
            (-((width.toFloat() - mLabelWidth * fitScale) / 2 / fitScale)).toInt()
        // The label is pushed down by labelGap plus 20 dp on screen, again divided by fitScale and
        // then truncated to whole scroll units.
        initialScrollY = -((labelGap + (CommonUtils.dpToPx(20f).toInt())) / fitScale).toInt()
        this.scrollX = initialScrollX
        this.scrollY = initialScrollY

        // Added at index 0 so every element draws above it; dispatchTouchEvent also skips it when
        // hit-testing.
        val printAreaContentView = PrintAreaContentView(context)
        printAreaContentView.horizontal = isHorizontal
        this.addView(printAreaContentView, 0, FrameLayout.LayoutParams(mLabelWidth, mLabelHeight))

        // LabelItemLayoutTask is queued to run 300 ms later on this view's handler, after the new
        // print area has been added.
        postDelayed(LabelItemLayoutTask(this, printAreaContentView, isSingleRow), 300)
    }

    /**
     * ACTION_DOWN hit-testing walks children from the highest index, so the element drawn on top
     * wins. Print area, border and line views are skipped. Adding scroll turns the touch into
     * content coordinates, and the inverse child matrix undoes rotation and scale before testing
     * against the child's unrotated bounds.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            for (i in this.getChildCount() - 1 downTo 0) {
                val child = this.getChildAt(i)
                if (child is PrintAreaContentView || child is CustomBorderView || child is CustomLineView) continue
                val mPointBufferSpace = pointBuffer
                mPointBufferSpace[0] = ev.x + this.scrollX
                mPointBufferSpace[1] = ev.y + this.scrollY
                child.matrix.invert(invertMatrix)
                invertMatrix.mapPoints(mPointBufferSpace)
                touchRegion.set(
                    child.left, child.top, child.left + child.width,
                    child.top + child.height
                )
                if (touchRegion.contains(mPointBufferSpace[0].toInt(), mPointBufferSpace[1].toInt())) {
                    touchedChild = child
                    break
                }
            }
        }

        // While a child holds the gesture, super.dispatchTouchEvent is bypassed, so onTouchEvent
        // never sees it and the canvas does not pan under an element drag.
        if (touchedChild != null) {
            // 删除
            if (touchedChild!!.id == R.id.iv_handle_delete) {
                deleteSelected()
            }

            //获取子view的逆矩阵
            val invertMatrix = Matrix()
            touchedChild!!.matrix.invert(invertMatrix)
            val child = touchedChild!!
            val ev2 = MotionEvent.obtain(ev)
            ev2.offsetLocation(
                (scrollX - child.left).toFloat(), (scrollY - child.top).toFloat()
            )
            ev2.transform(invertMatrix)
            val dispatched = child.dispatchTouchEvent(ev2)
            // touchedChild is cleared only after the child has received the UP or CANCEL, so the
            // child always sees the end of its gesture.
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                touchedChild = null
            }
            return dispatched
        }
        // With no hit, normal dispatch runs, and when no child consumes the event it reaches
        // onTouchEvent for panning and zooming.
        return super.dispatchTouchEvent(ev)
    }

    fun getIContentView(): IContentView? {
        return iContentView
    }

    /**
     * 删除除背景外的所有元素
     */
    fun clearAllElements() {
        // Iterating from the last index down lets removals happen without shifting children not
        // yet visited; children tagged "bg" stay. sAttributes and both histories are left
        // untouched.
        for (i in this.getChildCount() - 1 downTo 0) {
            val child = this.getChildAt(i)
            if (child.tag != "bg") {
                this.removeView(child)
            }
        }
        iContentView?.clearView()
    }

    fun addElement() {
        val attr = sSelectedAttribute ?: return
        // Whatever UtilFunctions.copyAttribute returns becomes the new element's attribute; it
        // takes the Y just below the last element from getLastItemLocationY and keeps the source's
        // X.
        val newAttr = UtilFunctions.copyAttribute(attr)
        val mY = getLastItemLocationY()
        newAttr.yPosition = mY
        when (attr.viewType) {
            0 -> textContentView?.addLabelTextView(newAttr)
            1 -> {
                val stickerContentView = stickerContentView ?: return

                // The new view goes into the group held by sGroupRef, which may be another
                // instance than this one; if that reference is gone the branch returns without
                // adding anything.
                val group = sGroupRef?.get() ?: return
                group.clearSelection(stickerContentView.gestureHelper)
                val imageView = ImageView(group.context)
                val w = newAttr.width
                val h = newAttr.height
                imageView.rotation = newAttr.rotationAngle.toFloat()
                imageView.scaleType = ImageView.ScaleType.FIT_XY

                imageView.layoutParams = FrameLayout.LayoutParams(w, h)
                // getElementView finds elements by id, so each new element gets a generated id,
                // and newAttr.viewId is set to match it.
                imageView.id = View.generateViewId()
                newAttr.viewId = imageView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    imageView.setOnTouchListener(
                        LabelTouchListener(
                            stickerContentView,
                            touchGroup,
                            7
                        )
                    )
                }
                group.addView(imageView)
                // DeferredViewAction is posted on the image view, so it runs after addView has
                // returned and the view is attached.
                imageView.post(androidx.camera.core.processing.DeferredViewAction(imageView, newAttr, 13, group))
            }
            2 -> {
                val dateContentView = dateContentView ?: return

                val group = sGroupRef?.get() ?: return
                group.clearSelection(dateContentView.currentView)

                val textView = TextView(group.context)

                var text = newAttr.text
                // 当前日期时间
                if (text == textView.context.getString(R.string.now_date_time)) {
                    // SimpleDateFormat uses the default locale, and an invalid pattern string
                    // throws IllegalArgumentException here.
                    val sdf = SimpleDateFormat(newAttr.dateFormat)
                    val sdf2 = SimpleDateFormat(newAttr.timeFormat)
                    val dateStr = sdf.format(Date())
                    val timeStr = sdf2.format(Date())
                    text = "$dateStr $timeStr"
                    newAttr.text = text
                    newAttr.dateStr = dateStr
                    newAttr.timeStr = timeStr
                }
                // A non-empty prefix is shown as "prefix: text", unless the text already starts with it.
                val prefix = newAttr.prefix
                // With prefix "Qty" and text "5" the view shows "Qty: 5"; text that is already
                // "Qty: 5" is shown unchanged, and an empty prefix shows the text as it is.
                textView.text = if (prefix.isNotEmpty() && !text.startsWith("$prefix: ")) "$prefix: $text" else text
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newAttr.textSize.toFloat())
                textView.rotation = newAttr.rotationAngle.toFloat()
                textView.gravity = newAttr.textAlignment
                textView.includeFontPadding = false
                val fontName = newAttr.fontName
                // Font loading is left to dateContentView and gets both the attribute and the
                // target text view.
                dateContentView.loadFontTypeface(newAttr.fontUrl, fontName, newAttr, textView)

                textView.setTextColor(Color.BLACK)
                if (newAttr.isPaintFlags) {
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }

                val params: FrameLayout.LayoutParams
                // A positive stored width fixes the width and lets the height wrap the text; a
                // width of 0 or less lets both dimensions wrap the content.
                if (newAttr.width > 0) {
                    val sx = newAttr.width
                    params = FrameLayout.LayoutParams(sx, FrameLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                textView.layoutParams = params
                textView.id = View.generateViewId()
                newAttr.viewId = textView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    textView.setOnTouchListener(
                        LabelTouchListener(
                            dateContentView,
                            touchGroup,
                            2
                        )
                    )
                }
                group.addView(textView)
                // TextViewPlacementTask is posted so it runs after the text view is attached to
                // the group.
                textView.post(TextViewPlacementTask(textView, newAttr, group, 0))
            }
            3 -> {

                val codeContentView = codeContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(codeContentView.currentTouchView)
                val barcodeView = BarcodeView(group.context)
                val w = newAttr.width
                val h = newAttr.height
                barcodeView.rotation = newAttr.rotationAngle.toFloat()

                // A stored width of 0 or less falls back to a 200 x 100 barcode, which keeps the
                // stored height from being used alone.
                if (w > 0) {
                    barcodeView.configure(
                        w,
                        h,
                        newAttr.text,
                        newAttr.codeFormat,
                        newAttr.barcodeTextPosition,
                        newAttr.textSize
                    )
                } else {
                    barcodeView.configure(
                        200,
                        100,
                        newAttr.text,
                        newAttr.codeFormat,
                        newAttr.barcodeTextPosition,
                        newAttr.textSize
                    )
                }

                barcodeView.id = View.generateViewId()
                newAttr.viewId = barcodeView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    barcodeView.setOnTouchListener(
                        LabelTouchListener(
                            codeContentView,
                            touchGroup,
                            1
                        )
                    )
                }
                group.addView(barcodeView)
                barcodeView.post(androidx.camera.core.processing.DeferredViewAction(barcodeView, newAttr, 10, group))
            }
            4 -> {

                val borderContentView = borderContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(borderContentView.layoutListener)

                // A width of 0 or less gives a 150 px wide border with wrapped height; unlike the
                // other branches, this one leaves isDelete as it came from the copy.
                val borderView = CustomBorderView(group.context, null, 0)
                val w = newAttr.width
                val h = newAttr.height
                borderView.rotation = newAttr.rotationAngle.toFloat()
                if (w > 0) {
                    borderView.layoutParams = ViewGroup.LayoutParams(w, h)
                } else {
                    borderView.layoutParams = ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                borderView.scaleType = ImageView.ScaleType.FIT_XY

                borderView.id = View.generateViewId()
                newAttr.viewId = borderView.id
                newAttr.isSelect = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    borderView.setOnTouchListener(
                        LabelTouchListener(
                            borderContentView,
                            touchGroup,
                            0
                        )
                    )
                }
                group.addView(borderView)
                borderView.post(androidx.camera.core.processing.DeferredViewAction(borderView, newAttr, 9, group))
            }
            5 -> {

                val pictureContentView = pictureContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(pictureContentView.gestureHelper)

                val pictureView = PictureView(group.context)
                // A 2 px padding on every side is set before the picture content view configures
                // the view.
                pictureView.setPadding(2, 2, 2, 2)
                pictureView.scaleType = ImageView.ScaleType.FIT_XY
                val w = newAttr.width
                val h = newAttr.height
                pictureView.rotation = newAttr.rotationAngle.toFloat()

                // Pictures have no default size, so a stored width or height of 0 gives a view
                // that is 0 px in that dimension.
                pictureView.layoutParams = ViewGroup.LayoutParams(w, h)

                pictureContentView.setPictureView(newAttr, pictureView)

                pictureView.id = View.generateViewId()
                newAttr.viewId = pictureView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    pictureView.setOnTouchListener(
                        LabelTouchListener(
                            pictureContentView,
                            touchGroup,
                            4
                        )
                    )
                }
                group.addView(pictureView)
                // The global layout listener is attached after addView, so it is registered before
                // the view's first layout pass and is called on that pass.
                pictureView.viewTreeObserver.addOnGlobalLayoutListener(PictureLayoutListener(pictureView, newAttr, pictureContentView, true, group, true, true))
            }
            6 -> {

                val shapeContentView = shapeContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(shapeContentView.gestureHelper)

                val customShapeView = CustomShapeView(group.context)
                val w = newAttr.width
                val h = newAttr.height
                val shapeType = newAttr.shapeType
                // With no stored width, shapes get width 150 and a height chosen by type: 150 for
                // types 0 and 3, 200 for types 1 and 2, and 0 for any other type.
                var shapeHeight = 200

                val params: FrameLayout.LayoutParams

                if (w > 0) {
                    params = FrameLayout.LayoutParams(w, h)
                } else {
                    // 按形状类型决定默认高度
                    when (shapeType) {
                        0 -> shapeHeight = 150
                        1, 2 -> {}
                        3 -> shapeHeight = 150
                        else -> shapeHeight = 0
                    }
                    params = FrameLayout.LayoutParams(150, shapeHeight)
                }
                customShapeView.layoutParams = params
                customShapeView.setShapeMode(shapeType)
                customShapeView.setBorderStyle(newAttr.shapeBorderStyle)
                // Border width in the attribute is multiplied by 8 and truncated, e.g. 0.5 gives 4
                // px.
                customShapeView.setBorderWidth((newAttr.shapeBorderWidthMM * 8f).toInt())
                customShapeView.setIsFill(newAttr.shapeIsFill)
                customShapeView.rotation = newAttr.rotationAngle.toFloat()

                customShapeView.id = View.generateViewId()
                newAttr.viewId = customShapeView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    customShapeView.setOnTouchListener(
                        LabelTouchListener(
                            shapeContentView,
                            touchGroup,
                            6
                        )
                    )
                }
                group.addView(customShapeView)
                customShapeView.viewTreeObserver.addOnGlobalLayoutListener(ShapeLayoutListener(customShapeView, newAttr, true, group, true, true, 1))
            }
            7 -> {

                val lineContentView = lineContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(lineContentView.currentView)

                val customLineView = CustomLineView(group.context)
                val w = newAttr.width
                val h = newAttr.height
                // Line thickness is multiplied by 8 and truncated; with no stored width the view
                // is 200 wide and 10 plus that thickness tall, e.g. 0.25 gives 2 and a height of
                // 12.
                val lineWidth = (newAttr.lineWidthMM * 8.0f).toInt()

                val params: FrameLayout.LayoutParams
                if (w > 0) {
                    params = FrameLayout.LayoutParams(w, h)
                } else {
                    params = FrameLayout.LayoutParams(200, 10 + lineWidth)
                }
                customLineView.layoutParams = params
                customLineView.setLineIntervals(newAttr.lineIntervals)
                customLineView.setLineWidth(lineWidth)
                customLineView.rotation = newAttr.rotationAngle.toFloat()

                customLineView.id = View.generateViewId()
                newAttr.viewId = customLineView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    customLineView.setOnTouchListener(
                        LabelTouchListener(
                            lineContentView,
                            touchGroup,
                            3
                        )
                    )
                }
                group.addView(customLineView)
                customLineView.viewTreeObserver.addOnGlobalLayoutListener(ShapeLayoutListener(customLineView, newAttr, true, group, true, true, 0))
            }
            8 -> {

                val qrCodeContentView = qrCodeContentView ?: return
                val group = sGroupRef?.get() ?: return
                group.clearSelection(qrCodeContentView.currentView)
                // The QR image is typed as a plain View; like pictures it takes the stored width
                // and height with no fallback.
                val imageView: View = ImageView(group.context)
                val w = newAttr.width
                val h = newAttr.height
                imageView.rotation = newAttr.rotationAngle.toFloat()

                imageView.layoutParams = FrameLayout.LayoutParams(w, h)
                imageView.id = View.generateViewId()
                newAttr.viewId = imageView.id
                newAttr.isSelect = false
                newAttr.isDelete = false
                val touchGroup = sGroupRef?.get()
                if (touchGroup != null) {
                    imageView.setOnTouchListener(
                        LabelTouchListener(
                            qrCodeContentView,
                            touchGroup,
                            5
                        )
                    )
                }
                group.addView(imageView)

                // MultiTaskRunnable is posted with mode 3 and the QR content view, so it runs
                // after addView has returned.
                imageView.post(MultiTaskRunnable(imageView, newAttr, qrCodeContentView, group, 3))
            }
            else -> textContentView?.addLabelTextView(newAttr)
        }
    }

    /**
     * 查找操作记录中该元素的上一条记录
     */
    fun findPreviousAttribute(attr: ViewAttribute): ViewAttribute? {
        // The scan starts at size - 2, which skips the newest snapshot that saveAndRecord just
        // appended; e.g. with history [A1, B1, A2] and element A it returns A1. It returns null
        // when fewer than two snapshots exist or no earlier one matches.
        for (i in elementAttributes.size - 2 downTo 0) {
            val pos = elementAttributes[i]
            if (pos.viewId == attr.viewId) {
                return pos
            }
        }
        return null
    }

    /**
     * Only acts when the child tagged "bg" is a PrintAreaContentView; otherwise the call does
     * nothing.
     */
    fun setPrintAreaVisible(visible: Boolean) {
        val contentView = getViewByTag() as? PrintAreaContentView
        if (contentView != null) {
            contentView.printDashVisible = visible
        }
    }

    //删除指定索引选择元素
    fun removeElementView(attr: ViewAttribute) {
        // Soft delete: the view and handles are removed and the attribute is flagged isDelete and
        // stored, but it stays in sAttributes and in both histories. Only type 0 also reports its
        // spreadsheet binding as cleared.
        val mView = this.getElementView(attr.viewId)
        if (attr.viewType == 0) {
            this.removeView(mView)

            removeHandles()
            attr.isDelete = true
            iContentView?.unSelectView()

            //表格值
            if (attr.isExcel) {
                iContentView?.excelStatusView(attr, false)
            }
        } else {
            this.removeView(mView)

            removeHandles()
            attr.isDelete = true
            iContentView?.unSelectView()
        }

        //保存
        UtilFunctions.updateStoredAttribute(attr)
    }

    fun removeElement(attr: ViewAttribute) {
        // Nothing changes when the element's view is not a child; otherwise the view, handles and
        // the first sAttributes entry with the same viewId are removed.
        val mView = this.getElementView(attr.viewId) ?: return

        //删除handles
        this.removeView(mView)

        removeHandles()
        val iterator1 = sAttributes.iterator()
        while (iterator1.hasNext()) {
            val pos = iterator1.next()
            //找到对应的View
            if (pos.viewId == attr.viewId) {
                iterator1.remove()
                break
            }
        }

        if (attr.isExcel) {
            iContentView?.excelStatusView(attr, false)
        }

        //从操作记录中移除
        elementAttributes.remove(attr)
        //加到删除集合
        removedAttributes.add(UtilFunctions.copyAttribute(attr))
    }

    fun getMCenterX(): Float {
        return mCenterX
    }

    fun getMLabelBgY(): Float {
        return mLabelBgY
    }

    /**
     * Restores the scroll and scale set by resetPrintArea; the zoom limits are not changed.
     */
    fun resetView() {
        this.scrollX = initialScrollX
        this.scrollY = initialScrollY
        this.scaleX = fitScale
        this.scaleY = fitScale
    }

    //屏幕尺寸滑动和缩放
    override fun onTouchEvent(event: MotionEvent): Boolean {

        //取消选中
        clearSelection(null)
        // Reaching here means no element took the gesture, so every event, moves included, clears
        // the selection and unselects in iContentView. this.matrix maps local points to parent
        // coordinates, which stay fixed while scroll changes; dividing by scale turns parent
        // deltas back into scroll units.
        iContentView?.unSelectView()

        //统一获取矩阵，缓存矩阵
        val matrix = this.matrix

        //缓存第一根手指、第二根手指坐标点的数组
        val mPointBufferSpace = pointBuffer

        when (event.actionMasked) {
            //手指按下，此时不处理多点触控问题
            MotionEvent.ACTION_DOWN -> {
                //保存按下的手指以及其对应的工作区坐标
                beginDrag(event, 0)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerCount = event.pointerCount
                //单指
                if (pointerCount == 1) {
                    //获取到正在移动手指的索引，根据索引取得坐标进行计算（下标值）
                    val index = event.findPointerIndex(downPointerId)
                    //把当前坐标保存在缓存数组
                    mPointBufferSpace[0] = event.getX(index)
                    // findPointerIndex is given the id saved by beginDrag, so the drag follows the
                    // same finger even when pointer indices change.
                    mPointBufferSpace[1] = event.getY(index)
                    //根据变换矩阵映射当前坐标
                    matrix.mapPoints(mPointBufferSpace)
                    //重新取出映射后的x，y单位是工作区尺寸
                    val x = mPointBufferSpace[0]
                    val y = mPointBufferSpace[1]
                    //开始移动
                    if (!hasMoved) {
                        //判断移动距离决定是否开始移动
                        val dx = downPoint!!.x - x
                        // The drag starts only past the slop; e.g. with a touchSlop of 24, an
                        // offset of 6, 8 (distance 10) leaves hasMoved false and the scroll
                        // unchanged.
                        val dy = downPoint!!.y - y
                        //超过距离则开始移动
                        hasMoved = sqrt((dx * dx + dy * dy).toDouble()).toFloat() > touchSlop
                    }
                    if (hasMoved) {
                        //计算滚动位置
                        val scrollX = downScrollX!! - (x - downPoint!!.x) / scaleX
                        val scrollY = downScrollY!! - (y - downPoint!!.y) / scaleY
                        this.scrollX = scrollX.toInt()
                        this.scrollY = scrollY.toInt()
                    }
                } else { //双指
                    //获取第一根手指、第二根手指索引
                    val index1 = event.findPointerIndex(firstPointerId)
                    val index2 = event.findPointerIndex(secondPointerId)
                    //记录第一根手指、第二根手指的当前坐标，获取的是单元素数组（下标值）
                    mPointBufferSpace[0] = event.getX(index1)
                    mPointBufferSpace[1] = event.getY(index1)
                    mPointBufferSpace[2] = event.getX(index2)
                    mPointBufferSpace[3] = event.getY(index2)
                    //根据变换矩阵映射当前坐标
                    matrix.mapPoints(mPointBufferSpace)
                    //重新获取第一根手指、第二根手指的当前坐标
                    val x1 = mPointBufferSpace[0]
                    val y1 = mPointBufferSpace[1]
                    val x2 = mPointBufferSpace[2]
                    val y2 = mPointBufferSpace[3]
                    //计算出当前的距离
                    val dx = x1 - x2
                    val dy = y1 - y2
                    val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                    //根据当前的距离，计算缩放比例，这个缩放比例要基于最开始的缩放比例，比例即倍数，例如上次放大了1.2倍（获取1.2f）,这次又放大了1.2倍，那么缩放比例就是1.2 * 1.2
                    val scale =
                        MathUtils.clamp(pinchStartScale!! * (distance / pinchStartDistance), minScale, maxScale)
                    val ratio = scale / pinchStartScale!!
                    //设置缩放比例
                    scaleX = scale
                    scaleY = scale
                    //计算当前两指的中心坐标
                    val ccx = (x1 + x2) / 2
                    val ccy = (y1 + y2) / 2
                    //计算出当前的中心和上次的中心差值，
                    //滚动到正确的中心位置
                    val scrollx = pinchCenter!!.x * (1 - ratio)
                    val scrollXChange = (scrollx + (ccx - pinchCenter!!.x)) / scaleX
                    this.scrollX = pinchScrollX!! - scrollXChange.toInt()
                    //设置新的偏移量
                    val scrolly = pinchCenter!!.y * (1 - ratio)
                    val scrollYChange = (scrolly + (ccy - pinchCenter!!.y)) / scaleY
                    this.scrollY = pinchScrollY!! - scrollYChange.toInt()

                    (iLabelViewGroup as LabelOperateCallbackImpl?)?.setReductionVisible(true)
                }
            }
            // The one-finger drag state is cleared; the pinch fields are cleared only in
            // ACTION_POINTER_UP.
            MotionEvent.ACTION_UP -> {
                hasMoved = false
                downPointerId = -1
                downPoint = null
                downScrollX = null
                downScrollY = null
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                //仅处理第二根手指按下情况，后续按下忽略
                if (event.pointerCount == 2) {
                    //按住第一根手指时，清除移动相关参数
                    hasMoved = false
                    downPointerId = -1
                    downPoint = null
                    downScrollX = null
                    downScrollY = null
                    beginPinch(event, 0, 1)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                //仅处理第二根手指抬起情况，后续抬起忽略
                if (event.pointerCount == 2) {
                    firstPointerId = -1
                    secondPointerId = -1
                    pinchStartDistance = -1f
                    pinchCenter = null
                    pinchStartScale = null
                    pinchScrollX = null
                    pinchScrollY = null
                    //判断谁抬起
                    val up = event.actionIndex
                    beginDrag(event, if (up == 0) 1 else 0)
                } else {
                    //获取第一根手指、第二根手指的id
                    val upPointerId = event.getPointerId(event.actionIndex)
                    if (upPointerId == firstPointerId || upPointerId == secondPointerId) {
                        //处理此次抬起的手指为第一、第二根，需要重新选定两根手指
                        var otherIndex = event.findPointerIndex(firstPointerId)
                        if (upPointerId == firstPointerId) {
                            otherIndex = event.findPointerIndex(secondPointerId)
                        }
                        //获取其他未抬起的手指
                        var i = 0
                        while ((i == otherIndex || i == event.actionIndex) && i < event.pointerCount) {
                            i++
                        }
                        beginPinch(event, otherIndex, i)
                        return true
                    }
                }
            }
        }
        return true
    }

    fun beginDrag(event: MotionEvent, index: Int) {
        //保存按下的手指以及其对应的工作区坐标
        downPointerId = event.getPointerId(index)
        val mPointBufferSpace = pointBuffer
        mPointBufferSpace[0] = event.getX(index)
        mPointBufferSpace[1] = event.getY(index)
        matrix.mapPoints(mPointBufferSpace)
        downPoint = PointF(mPointBufferSpace[0], mPointBufferSpace[1])
        downScrollX = this.scrollX
        downScrollY = this.scrollY
    }

    fun beginPinch(event: MotionEvent, index1: Int, index2: Int) {
        //记录第一根手指、第二根手指的id和当前坐标，用来算它们之间的距离
        firstPointerId = event.getPointerId(index1)
        secondPointerId = event.getPointerId(index2)
        val mPointBufferSpace = pointBuffer
        //记录第一根手指、第二根手指的当前坐标
        mPointBufferSpace[0] = event.getX(index1)
        mPointBufferSpace[1] = event.getY(index1)
        mPointBufferSpace[2] = event.getX(index2)
        mPointBufferSpace[3] = event.getY(index2)
        //根据变换矩阵映射当前坐标
        matrix.mapPoints(mPointBufferSpace)
        //重新获取第一根手指、第二根手指的当前坐标
        val x1 = mPointBufferSpace[0]
        val y1 = mPointBufferSpace[1]
        val x2 = mPointBufferSpace[2]
        val y2 = mPointBufferSpace[3]
        //记录两个手指间的距离
        val dx = x1 - x2
        val dy = y1 - y2
        pinchStartDistance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        //记录两个手指的中心点
        pinchCenter = PointF((x1 + x2) / 2, (y1 + y2) / 2)
        //记录缩放比例
        pinchStartScale = this.scaleX
        //记录两个scroll
        pinchScrollX = this.scrollX
        pinchScrollY = this.scrollY
    }

    //选中这个元素
    fun selectElement(view: View, attr: ViewAttribute) {
        //标记已修改
        modify = true
        //标记选中属性和选中View
        sSelectedAttribute = attr
        // Sets the shared selection, stores the attribute, and keeps a weak reference to the view
        // in the slot for its type. Types 1 and 4 share sImageViewRef, so selecting a border
        // replaces a previously selected sticker there. A view of the wrong class for its type
        // throws ClassCastException.
        attr.isSelect = true
        UtilFunctions.updateStoredAttribute(attr)
        when (attr.viewType) {
            0, 2 -> sTextViewRef =
                WeakReference(view as TextView)

            1 -> sImageViewRef =
                WeakReference(view as ImageView)

            3 -> sBarcodeViewRef =
                WeakReference(view as BarcodeView)

            4 -> sImageViewRef =
                WeakReference(view as ImageView)

            5 -> sPictureViewRef =
                WeakReference(view as PictureView)

            6 -> sShapeViewRef =
                WeakReference(view as CustomShapeView)

            7 -> sLineViewRef =
                WeakReference(view as CustomLineView)

            8 -> sQrCodeImageRef =
                WeakReference(view as ImageView)

            else -> {}
        }

        //显示字号界面 需要判断是否打开或关闭锁定
        iContentView?.selectView(view, attr)

        //判断是否锁定，设置选框样式
        if (attr.isLock) {
            //选框样式
            view.foreground = ResourcesCompat.getDrawable(resources, R.drawable.bg_label_selected2, null)
            // A locked element shows the second selection frame and has no handles, so it cannot
            // be resized through them.
            removeHandles()
        } else {
            view.foreground = ResourcesCompat.getDrawable(resources, R.drawable.bg_label_selected, null)
            // The unlocked path does not add handles in this call; it posts DispatchRunnable with
            // code 26 on the view to run 100 ms later.
            view.postDelayed(DispatchRunnable(26, this, view), 100)
        }
    }

    /**
     * 锁定or解锁
     */
    fun toggleLock() {
        val attr = sSelectedAttribute ?: return
        // Flips the lock on the current selection only; nothing happens if there is none.
        attr.isLock = !attr.isLock
        val view = getElementView(attr.viewId)

        // Locking drops the handles even when the view is not found; unlocking adds them again
        // only when the view is still a child.
        if (attr.isLock) {
            view?.foreground =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_label_selected2, null)
            removeHandles()
        } else if (view != null) {
            view.foreground =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_label_selected, null)
            addHandles(view)
        }

        //保存
        UtilFunctions.updateStoredAttribute(attr)

        //同步操作记录中的锁定状态
        for (pos in elementAttributes) {
            if (pos.viewId == attr.viewId) {
                pos.isLock = attr.isLock
            }
        }

        //删除
        for (pos in removedAttributes) {
            if (pos.viewId == attr.viewId) {
                pos.isLock = attr.isLock
            }
        }
    }

    fun deleteSelected() {
        // The timestamp is updated before the selection is checked, so a call with nothing
        // selected still blocks any other delete for the next 500 ms.
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            lastClickTime = System.currentTimeMillis()
            //获取当前选中属性
            val attr = sSelectedAttribute ?: return

            var view: View? = null
            when (attr.viewType) {
                // The view comes from the typed weak reference set by selectElement, not from a
                // lookup by id; if that reference is cleared or empty, nothing is deleted.
                0, 2 -> view = sTextViewRef?.get()
                1, 4 -> view = sImageViewRef?.get()
                3 -> view = sBarcodeViewRef?.get()
                5 -> view = sPictureViewRef?.get()
                6 -> view = sShapeViewRef?.get()
                7 -> view = sLineViewRef?.get()
                8 -> view = sQrCodeImageRef?.get()
                else -> {}
            }

            if (view != null) {
                //删除选中View
                this.removeView(view)
                //同时删除handle
                removeHandles()

                //删除状态
                attr.isDelete = true
                //发送操作记录
                saveAndRecord(this, attr, 0)

                Log.d("MyAppLog_" + "", "removeSelectText")
                iContentView?.unSelectView()

                //表格值
                if (attr.isExcel) {
                    iContentView?.excelStatusView(attr, false)
                }

                //获取attribute 索引并删除
                var pos: Int = -1
                // The loop keeps overwriting pos, so the last sAttributes entry with this viewId
                // is the one removed.
                for (i in sAttributes.indices) {
                    val ele = sAttributes[i]
                    if (attr.viewId == ele.viewId) {
                        pos = i
                    }
                }
                if (pos >= 0 && sAttributes.size > pos) {
                    sAttributes.removeAt(pos)
                }
            }
        }
    }

    fun getSelectedAttribute(): ViewAttribute? {
        // This reads the isSelect flags, while sSelectedAttribute is set by selectElement and is
        // not reset by clearSelection, so after a clear this returns null even though the static
        // may still hold an attribute.
        for (attribute in sAttributes) {
            if (attribute.isSelect) return attribute
        }
        return null
    }

    fun getViewType(): Int? {
        val attr = sSelectedAttribute
        if (attr != null) {
            return attr.viewType
        }
        return null
    }

    fun getElementView(elementId: Int): View? {
        // Linear scan of direct children by id; returns the first match or null. The delete
        // handle's id is fixed, and the other handles have no id set in this class.
        for (i in 0 until this.getChildCount()) {
            val child = this.getChildAt(i)
            //找到对应的View
            if (child.id == elementId) {
                return child
            }
        }
        return null
    }

    //微调
    fun moveSelected(direction: Int) {
        // Nudges by 10 unscaled units: direction 0 left, 1 right, 2 up, 3 down. Any other value
        // writes back the unchanged position. The move is recorded with code 9 even when the view
        // is missing.
        val attr = sSelectedAttribute ?: return
        val view = getElementView(attr.viewId)
        if (view != null) {
            var nextX = view.x
            var nextY = view.y

            val step = 10f

            when (direction) {
                0 -> nextX -= step
                1 -> nextX += step
                2 -> nextY -= step
                3 -> nextY += step
            }

            view.x = nextX
            view.y = nextY
            attr.xPosition = nextX
            attr.yPosition = nextY
            UtilFunctions.updateStoredAttribute(attr)

            updateHandles()
        }
        saveAndRecord(this, attr, 9)
    }

    /**
     * 按选中元素的四个角更新handle位置
     */
    fun updateHandles() {
        val attr = sSelectedAttribute ?: return
        // Unknown types fall back to sImageViewRef, the same slot used by types 1 and 4.
        val target: View? = when (attr.viewType) {
            0, 2 -> sTextViewRef?.get()
            1, 4 -> sImageViewRef?.get()
            3 -> sBarcodeViewRef?.get()
            5 -> sPictureViewRef?.get()
            6 -> sShapeViewRef?.get()
            7 -> sLineViewRef?.get()
            8 -> sQrCodeImageRef?.get()
            else -> {
                sImageViewRef?.get()
            }
        }

        if (target != null) {
            // Corners come from translation, pivot and rotation only; the handles are placed
            // through x and y, which also add their own left and top.
            val corners = getViewCorners(target)
            val topLeftX = corners[0]
            val topLeftY = corners[1]
            val topRightX = corners[2]
            val topRightY = corners[3]
            val bottomRightX = corners[4]
            val bottomRightY = corners[5]

            // delete handle -> top left
            deleteHandle?.apply {
                rotation = target.rotation
                // handleSize / 2 is integer division, 25 / 2 = 12, so each handle is centred on
                // its corner to within a pixel and turned with the element.
                x = topLeftX - handleSize / 2
                y = topLeftY - handleSize / 2
            }

            // top right handle
            topRightHandle?.apply {
                rotation = target.rotation
                x = topRightX - handleSize / 2
                y = topRightY - handleSize / 2
            }

            // bottom right handle
            bottomRightHandle?.apply {
                rotation = target.rotation
                x = bottomRightX - handleSize / 2
                y = bottomRightY - handleSize / 2
            }
        }
    }

    fun removeExcelElements() {
        // For every spreadsheet-bound attribute: all its snapshots leave elementAttributes, its
        // view is removed, and the attribute is removed through the iterator so the outer loop
        // stays valid. removedAttributes is not touched.
        val iterator2 = sAttributes.iterator()
        while (iterator2.hasNext()) {                   // 遍历
            val pos = iterator2.next()
            if (pos.isExcel) {
                val iterator1 = elementAttributes.iterator()
                while (iterator1.hasNext()) {                   // 遍历
                    val expos = iterator1.next()
                    if (expos.viewId == pos.viewId) {    // 判断条件
                        iterator1.remove()                      // 删除当前项
                    }
                }
                this.removeView(this.getElementView(pos.viewId))

                iterator2.remove()                      // 删除当前项
            }
        }
    }

    // 设置表格可见
    fun setExcelElementVisible(visible: Int) {
        // visible is passed straight to View.visibility, so it must be VISIBLE, INVISIBLE or GONE;
        // only spreadsheet-bound elements whose views are still children change.
        for (pos in sAttributes.withIndex()) {
            if (pos.value.isExcel) {
                val el = this.getElementView(pos.value.viewId)

                el?.visibility = visible
            }
        }
    }

    //更新excel填充
    fun fillExcelData(mExcelHeadArr: ArrayList<ExcelHeadItem>, is_parse: Boolean) {
        //取消选中
        clearSelection(iContentView)

        //填充表格
        for (pos in sAttributes) {
            // The caller's selection is cleared first with iContentView as listener. An element is
            // filled only when both excelKey and viewId match an item, and its view must be a
            // TextView. With is_parse, key "Qty" and value "5" give "Qty: 5"; otherwise the text
            // is just "5".
            if (pos.isExcel) {
                val elementView = getElementView(pos.viewId)
                if (elementView != null) {
                    val textView = elementView as TextView
                    for (text in mExcelHeadArr) {
                        if (pos.excelKey == text.key && pos.viewId == text.viewId) {
                            //设置文案
                            val nextText =
                                if (is_parse) "${text.key}: ${text.value}" else text.value
                            textView.text = nextText
                            pos.text = nextText

                            //将更新的excel内容填充到剩余属性信息
                            for (i in 0..1) {
                                val ite =
                                    if (i == 0) elementAttributes.iterator() else removedAttributes.iterator()
                                while (ite.hasNext()) {                   // 遍历
                                    val expos = ite.next()
                                    if (expos.excelKey == text.key) {
                                        expos.text =
                                            if (is_parse) "${text.key}: ${text.value}" else text.value
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //填充元素位置信息
    fun fillElementPosition(
        mComponent: String,
        elements: PrintTemplateBean.OneElement,
        pos: ViewAttribute
    ) {
        // position is set to the bounding box from getElementCorners: four values left, top,
        // right, bottom, or an empty list when the element's view is not found.
        elements.component = mComponent
        elements.rotation = pos.rotationAngle
        elements.position = getElementCorners(pos)
    }

    fun getLastItemLocationX(): Float {
        if (sAttributes.isEmpty().not()) {
            // Only the most recently added attribute is used; if its view is gone, the result is
            // mCenterX even when earlier elements still exist.
            val lastAttr = sAttributes[sAttributes.size - 1]
            val lastView = getElementView(lastAttr.viewId)

            if (lastView != null) {
                return lastView.x
            }
        }

        return mCenterX
    }

    fun getLastItemExceptExcelLocationX(): Float {
        if (sAttributes.isEmpty().not()) {
            // Scans from the end and skips spreadsheet-bound entries, but never index 0; e.g. with
            // two bound entries the first one's X is used. Entries whose views are missing are
            // passed over.
            for (i in sAttributes.lastIndex downTo 0) {
                var lastAttr = sAttributes[i]
                if (lastAttr.isExcel && i > 0) {
                    continue
                }
                var lastView = getElementView(lastAttr.viewId)
                if (lastView != null) {
                    return lastView.x
                }

            }

        }

        return mCenterX
    }

    fun getLastItemLocationY(): Float {
        if (sAttributes.isEmpty().not()) {
            val lastAttr = sAttributes[sAttributes.size - 1]
            val lastView = getElementView(lastAttr.viewId)

            if (lastView != null) {
                // y plus measuredHeight is the bottom edge, which addElement uses so a duplicate
                // sits just below; before the first measure pass the height is 0.
                val lastY = lastView.y + lastView.measuredHeight
                return lastY
            }
        }

        return mLabelBgY
    }

    fun getLastItemExceptExcelLocationY(): Float {
        if (sAttributes.isEmpty().not()) {
            // Same skipping rule as getLastItemExceptExcelLocationX, returning the bottom edge of
            // the first usable element from the end, or mLabelBgY.
            for (i in sAttributes.lastIndex downTo 0) {
                var lastAttr = sAttributes[i]
                if (lastAttr.isExcel && i > 0) {
                    continue
                }
                var lastView = getElementView(lastAttr.viewId)
                if (lastView != null) {
                    return lastView.y + lastView.measuredHeight
                }

            }

        }

        return mLabelBgY
    }

    companion object {
        /**
         * All companion state is shared by every LabelViewGroup instance and lives beyond any one
         * of them. The weak references do not keep views or the group alive, so each get() may
         * return null.
         */
        @JvmField
        var sGroupRef: WeakReference<LabelViewGroup>? = null
        @JvmField
        var sTextViewRef: WeakReference<TextView>? = null
        @JvmField
        var sImageViewRef: WeakReference<ImageView>? = null
        @JvmField
        var sBarcodeViewRef: WeakReference<BarcodeView>? = null
        @JvmField
        var sQrCodeImageRef: WeakReference<ImageView>? = null
        @JvmField
        var sPictureViewRef: WeakReference<PictureView>? = null
        @JvmField
        var sShapeViewRef: WeakReference<CustomShapeView>? = null
        @JvmField
        var sLineViewRef: WeakReference<CustomLineView>? = null
        /**
         * Set by selectElement and read by most editing methods; nothing in this class sets it
         * back to null.
         */
        @JvmField
        var sSelectedAttribute: ViewAttribute? = null
        /**
         * The live attribute list: entries are removed by removeElement, deleteSelected and
         * removeExcelElements, but clearAllElements and removeElementView leave them in place.
         */
        @JvmField
        val sAttributes = ArrayList<ViewAttribute>()

        const val RECORD_STYLE_CHANGED = 5
        const val RECORD_SIZE_CHANGED = 15

        //具体动作后保存
        @JvmStatic
        fun saveAndRecord(
            viewGroup: LabelViewGroup,
            attr: ViewAttribute,
            type: Int
        ) {
            // Every recorded action saves the attribute and appends UtilFunctions.copyAttribute(attr) to
            // elementAttributes.
            UtilFunctions.updateStoredAttribute(attr)

            // Any new recorded action clears removedAttributes, so entries that removeElement
            // pushed there are lost on the next recorded edit. The listener cast requires a
            // LabelOperateCallbackImpl or null.
            viewGroup.elementAttributes.add(UtilFunctions.copyAttribute(attr))

            viewGroup.removedAttributes.clear()
            (viewGroup.iLabelViewGroup as LabelOperateCallbackImpl?)?.operateRecord(type)
        }

        @JvmStatic
        fun getViewCorners(view: View): FloatArray {
            // translationX and translationY are applied first, then rotation about the pivot
            // shifted by the same translation; scaleX and scaleY are not applied.
            val tx = view.translationX
            val ty = view.translationY
            val w = view.width.toFloat()
            val h = view.height.toFloat()

            val matrix = Matrix()
            // 模拟 translate + rotate
            val px = view.pivotX + tx
            val py = view.pivotY + ty
            matrix.postTranslate(tx, ty)
            matrix.postRotate(view.rotation, px, py)

            // Returns eight floats in the order top-left, top-right, bottom-right, bottom-left.
            // E.g. a 100 x 50 view pivoted at its centre, rotated 90 with no translation, maps its
            // top-left corner to (75, -25).
            val points = floatArrayOf(
                0f, 0f,
                w,  0f,
                w,  h,
                0f, h
            )
            matrix.mapPoints(points)
            return points
        }

        /**
         * 对齐方式名称
         */
        @JvmStatic
        fun getAlignmentName(attr: ViewAttribute): String {
            val gravity = attr.textAlignment
            var name: String
            // Every value other than Gravity.CENTER and Gravity.END, Gravity.START included, is
            // reported as "Left".
            if (gravity != Gravity.CENTER) {
                name = "Left"
                if (gravity != Gravity.START && gravity == Gravity.END) {
                    name = "Right"
                }
            } else {
                name = "Center"
            }
            return name
        }

        /**
         * 把旋转中心移到元素中心，并保持元素显示位置不变
         */
        @JvmStatic
        fun resetPivot(view: View, attr: ViewAttribute, width: Int, height: Int) {
            val oldPivotX = view.pivotX
            val oldPivotY = view.pivotY
            // Only exact quarter turns are handled; rotation.toInt() truncates, so 90.5 counts as
            // 90. An angle such as 45, or -90 (which gives -90 here), leaves pivot, translation
            // and attribute unchanged.
            when (view.rotation.toInt() % 360) {
                // At 0 degrees the pivot has no effect on position, so only the pivot moves and
                // the translation is stored as the new position.
                0 -> {
                    view.pivotX = width / 2f
                    view.pivotY = height / 2f
                    attr.xPosition = view.translationX
                    attr.yPosition = view.translationY
                }

                90 -> {
                    view.pivotX = width / 2f
                    view.pivotY = height / 2f
                    view.translationX = view.translationX - (view.pivotX - oldPivotX) - (view.pivotY - oldPivotY)
                    val translationY = view.translationY
                    view.translationY = view.pivotX - oldPivotX + translationY - (view.pivotY - oldPivotY)
                    attr.xPosition = view.translationX
                    attr.yPosition = view.translationY
                }

                // Rotating 180 about p maps q to 2p - q, so moving the pivot by d shifts the view
                // by 2d; e.g. 100 x 50 with pivot (0, 0) becomes (50, 25) and the translation
                // drops by 100 and 50.
                180 -> {
                    view.pivotX = width / 2f
                    view.pivotY = height / 2f
                    val translationX = view.translationX
                    val dx = view.pivotX - oldPivotX
                    view.translationX = translationX - dx * 2
                    view.translationY = view.translationY - (view.pivotY - oldPivotY) * 2
                    attr.xPosition = view.translationX
                    attr.yPosition = view.translationY
                }

                270 -> {
                    view.pivotX = width / 2f
                    view.pivotY = height / 2f
                    val shiftedX = view.translationX - (view.pivotX - oldPivotX)
                    view.translationX = view.pivotY - oldPivotY + shiftedX
                    view.translationY = view.translationY - (view.pivotX - oldPivotX) - (view.pivotY - oldPivotY)
                    attr.xPosition = view.translationX
                    attr.yPosition = view.translationY
                }
            }
        }
    }

    /**
     * 返回平移和旋转之后的外接矩形（左、上、右、下）
     */
    fun getElementCorners(attr: ViewAttribute): ArrayList<Float> {
        // Uses the same transform as getViewCorners, reduced to an axis-aligned box; e.g. 100 x 50
        // rotated 90 about its centre gives [25, -25, 75, 75]. The list is empty when the view is
        // not a child.
        val element = ArrayList<Float>()
        val view = getElementView(attr.viewId)

        if (view != null) {
            val tx = view.translationX
            val ty = view.translationY
            val w = view.width.toFloat()
            val h = view.height.toFloat()
            val matrix = Matrix()
            // 模拟 translate + rotate
            val px = view.pivotX + tx
            val py = view.pivotY + ty
            matrix.postTranslate(tx, ty)
            matrix.postRotate(view.rotation, px, py)

            // 四个角的坐标
            val corners = floatArrayOf(
                0f, 0f,
                w,  0f,
                w,  h,
                0f, h
            )
            matrix.mapPoints(corners)

            // corners[0~7] 就是四个角
            val leftX = BoundsMath.min(corners[0], corners[2], corners[4], corners[6])
            val topY = BoundsMath.min(corners[1], corners[3], corners[5], corners[7])
            val rightX = BoundsMath.max(corners[0], corners[2], corners[4], corners[6])
            val bottomY = BoundsMath.max(corners[1], corners[3], corners[5], corners[7])
            element.add(leftX)
            element.add(topY)
            element.add(rightX)
            element.add(bottomY)
        }

        return element
    }

    fun getViewByTag(): View? {
        for (i in 0 until this.getChildCount()) {
            val child = this.getChildAt(i)
            // Returns the first child whose tag equals the string "bg"; resetPrintArea and
            // setAligning rely on there being one such child.
            if (child.tag == "bg") {
                return child
            }
        }
        return null
    }

    /**
     * 添加handle
     */
    fun addHandles(view: View) {
        // Old handles are removed first, so only one set is attached at a time; the handle fields
        // are then replaced per type.
        removeHandles()

        val size = handleSize
        val params = FrameLayout.LayoutParams(size, size)

        // Handles go right after the element in child order, so they draw above it but below
        // elements added after it; e.g. an element at index 3 puts the top-right handle at 4, then
        // bottom-right, then delete.
        var index = this.childCount
        for (i in 0 until this.childCount) {
            val el = this.getChildAt(i)

            //找到对应的View
            if (el.id == view.id) {
                index = i + 1
                break
            }
        }

        // 删除图标（左上）
        deleteHandle = ImageView(context).apply {
            id = R.id.iv_handle_delete
            setImageResource(R.mipmap.label_delete)
            // Taps go through ClickDispatcher with code 11, in addition to the deleteSelected call
            // that dispatchTouchEvent makes for this id.
            setOnClickListener(ClickDispatcher(this@LabelViewGroup, 11))
        }

        val attr = sSelectedAttribute
        //判断拉伸按钮位置
        if (attr != null) {
            val viewType = attr.viewType
            when (viewType) {
                0, 2 -> {
                    val mView = view as? TextView
                    // A type 0 or 2 element that is not a TextView is logged and the method
                    // returns with no handles attached, since removeHandles has already run.
                    if (mView == null) {
                        Log.e("MyAppLog_" + "LabelViewGroup", "TypeError：${view.javaClass.simpleName}")
                        return
                    }
                    // This layout listener only calls updateHandles; it is handed to the text
                    // resize listener together with the view and attribute.
                    val mListener = ViewTreeObserver.OnGlobalLayoutListener { updateHandles() }

                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            TextResizeTouchListener(view, attr, this@LabelViewGroup, mView, mListener)
                        )
                    }
                }

                1 -> {
                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            ResizeTouchListener(view, attr, this@LabelViewGroup, 1)
                        )
                    }
                }

                3 -> {
                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            BarcodeResizeListener(view, attr, this@LabelViewGroup)
                        )
                    }
                }

                4 -> {
                    // 拉伸图标（右上）
                    topRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch2)
                        setOnTouchListener(
                            LabelSizeTouchListener(attr, this@LabelViewGroup, view)
                        )
                    }

                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        val heightC = Ref.IntRef()
                        // The summed top and bottom insets and the summed left and right insets
                        // are boxed in IntRef holders for the resize listener; a sum of 0 falls
                        // back to minElementSize, e.g. 10 + 10 stays 20 and 0 becomes 50.
                        heightC.element = attr.edgeInsets.top + attr.edgeInsets.bottom
                        val widthC = Ref.IntRef()
                        widthC.element = attr.edgeInsets.left + attr.edgeInsets.right

                        if (heightC.element == 0) heightC.element = minElementSize
                        if (widthC.element == 0) widthC.element = minElementSize

                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            ProportionalResizeListener(view, attr, this@LabelViewGroup, heightC, widthC)
                        )
                    }
                }

                5 -> {
                    // 拉伸图标(右侧)
                    topRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch2)
                        setOnTouchListener(
                            WidthResizeTouchListener(view, attr, this@LabelViewGroup, 0)
                        )
                    }

                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            ResizeTouchListener(view, attr, this@LabelViewGroup, 2)
                        )
                    }
                }

                6 -> {
                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            LabelSizeTouchListener(view, attr, this@LabelViewGroup)
                        )
                    }
                }

                7 -> {
                    // 拉伸图标（右侧）
                    topRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch2)
                        setOnTouchListener(
                            WidthResizeTouchListener(view, attr, this@LabelViewGroup, 1)
                        )
                    }
                }

                8 -> {
                    // 拉伸图标（右下）
                    bottomRightHandle = ImageView(context).apply {
                        setImageResource(R.mipmap.label_stretch)
                        setOnTouchListener(
                            ResizeTouchListener(view, attr, this@LabelViewGroup, 0)
                        )
                    }
                }

                else -> {}
            }

            // Only types 4, 5 and 7 build a top-right handle; the guard keeps a topRightHandle
            // left over from an earlier selection out of the layout for every other type.
            if (viewType == 4 || viewType == 5 || viewType == 7) {
                //保证右侧放后面
                topRightHandle?.let { trh ->
                    addView(trh, index, params)
                    index++
                }
            }

            // Type 7 builds no bottom-right handle, so skipping it here keeps one left over from
            // an earlier selection from coming back.
            if (viewType != 7) {
                bottomRightHandle?.let { brh ->
                    addView(brh, index, params)
                    index++
                }
            }
        }

        // 最后添加删除（左上）
        deleteHandle?.let { dh ->
            this.addView(dh, index, params)
        }

        // Positions the new handles from the current selection, so sSelectedAttribute must already
        // refer to view when this runs.
        updateHandles()
    }

    /**
     * Instance shortcut for the companion saveAndRecord, with record code 0 by default.
     */
    fun saveAndRecord(attr: ViewAttribute, type: Int = 0): Unit = saveAndRecord(this, attr, type)

    fun clearSelection(layoutListener: IContentView?) {
        // Every flagged attribute loses its frame and its flag, and layoutListener.unSelectView is
        // called once per such attribute. Handles are always removed, even when nothing was
        // selected.
        for (i in sAttributes) {
            if (i.isSelect) {
                val el = getElementView(i.viewId)
                el?.foreground = null
                i.isSelect = false

                layoutListener?.unSelectView()
            }
        }

        removeHandles()
    }

    /**
     * 删除所有handle
     */
    fun removeHandles() {
        // The fields keep their ImageViews after removal; invalidate redraws the group without
        // them.
        removeView(deleteHandle)
        removeView(bottomRightHandle)
        removeView(topRightHandle)
        invalidate()
    }

    /**
     * 对齐
     */
    fun setAligning(align: Int) {

        // Needs the "bg" child, a selection and its view; the bg's measured size is the alignment
        // frame, offset by mCenterX and mCenterY.
        val bgView = getViewByTag() ?: return
        //通过选中view添加
        val attr = sSelectedAttribute ?: return
        val view = getElementView(attr.viewId) ?: return
        val bgWidth = bgView.measuredWidth
        val bgHeight = bgView.measuredHeight
        val tx = view.translationX
        val ty = view.translationY
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        // The pivot is moved to the centre without adjusting the translation, so a rotated element
        // can shift before the new position is set.
        view.pivotX = w / 2f
        view.pivotY = h / 2f
        val corners = getViewCorners(view)

        Log.d("MyAppLog_" + "", "$tx --- ${corners[0]} --- $ty --- ${corners[1]}")

        // At rotation 0 the mapped top-left equals the translation and both offsets are 0. E.g.
        // 100 x 50 rotated 90 with no translation: corners[0] = 75 gives x = 25, and corners[1] =
        // -25 gives y = 25.
        val x = if (tx == corners[0]) 0f else w - (corners[0] - tx)
        val y = if (ty == corners[1]) 0f else ty - corners[1]

        when (align) {
            0 -> { // 左
                view.setX(mCenterX - x)
            }

            1 -> { // 水平居中
                //居中边距不需要考虑
                view.setX(bgWidth / 2 - w / 2 + mCenterX.toInt())
            }

            2 -> { // 右
                view.setX(bgWidth - w + mCenterX.toInt() + x)
            }

            3 -> { // 上
                view.setY(mCenterY + y)
            }

            4 -> { // 垂直居中
                //居中边距不需要考虑
                view.setY(bgHeight / 2 - h / 2 + mCenterY.toInt())
            }

            5 -> { // 下
                view.setY(bgHeight - h + mCenterY.toInt() - y)
            }
        }

        // Handles are moved to the new corners before the new x and y are stored, and the
        // alignment is recorded with code 8.
        updateHandles()
        attr.xPosition = view.getX()
        attr.yPosition = view.getY()
        saveAndRecord(this, attr, 8)
    }

}
