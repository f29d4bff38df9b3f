/*
 * Shows an image that the user can pan and pinch-zoom, or, in erase mode, paint over with white
 * strokes. Panning and zooming change the view's own scale and translation around a top-left
 * pivot. Strokes are kept as SerializablePath objects in local coordinates, so they stay fixed to
 * the picture at any zoom. onTouchEvent tracks gestures by pointer id: one finger erases or pans
 * depending on eraseMode, and a second finger switches to zoom. onLayout records where the
 * drawable sits, and that rectangle bounds panning, clips strokes and sizes captureBitmap.
 */
package com.pelrinia.printer.scan.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import com.pelrinia.printer.scan.bean.SerializablePath
import kotlin.math.sqrt

class ScanCutView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * With the pivot at the origin, a local x appears at translationX + scaleX * x in the parent.
     * The centring and zoom formulas below rely on this.
     */
    init {
        this.pivotX = 0f
        this.pivotY = 0f
    }

    /**
     * This is the minimum finger travel before a touch counts as an erase or pan. Below it, a tap
     * neither moves the image nor extends a stroke.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Strokes are drawn 20 px wide in local coordinates, so they look thicker on screen as the
     * view scales up.
     */
    private val erasurePathPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            strokeWidth = 20f
            isAntiAlias = false
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Its settings are changed inside onDraw for each of the two cursor circles.
     */
    private val erasurePointerPaint by lazy {
        Paint()
    }

    /**
     * A value of -1 or null means no stroke is in progress. eraseLastPoint also decides whether
     * onDraw shows the cursor.
     */
    private var erasePointerId = -1
    private var eraseStartPoint: PointF? = null
    private var eraseLastPoint: PointF? = null
    private var currentPath: SerializablePath? = null

    private var panPointerId = -1
    /**
     * The start point is stored in parent coordinates, so it stays valid while translation changes
     * during the pan.
     */
    private var panStartPoint: PointF? = null
    private var panStartTranslationX: Float? = null
    private var panStartTranslationY: Float? = null

    /**
     * These values are captured at zoom start, with distance and midpoint in parent coordinates.
     * Every move is then computed from the gesture start rather than step by step.
     */
    private var zoomPointerId1 = -1
    private var zoomPointerId2 = -1
    private var initialZoomDistance = -1f
    private var zoomMidPoint: PointF? = null
    private var zoomStartScale: Float? = null
    private var zoomStartTranslationX: Float? = null
    private var zoomStartTranslationY: Float? = null

    /**
     * erasing and panning become true only after the finger passes touchSlop. They are reset when
     * the gesture ends.
     */
    var erasing = false
    private var panning = false
    var eraseMode = false

    private var transformListener: (() -> Unit)? = null

    private val imageBounds = RectF()
    private val paths = arrayListOf<SerializablePath>()
    /**
     * This scratch buffer is shared by every point mapping and by onLayout's read of imageMatrix.
     * Each use reads only the slots it just filled.
     */
    private val matrixValues = FloatArray(9) { 0f }

    fun setTransformListener(transformListener: () -> Unit) {
        this.transformListener = transformListener
    }

    /**
     * Renders the image, the strokes and any active cursor into a bitmap the size of imageBounds.
     * The canvas is shifted so the image's top-left corner lands at the origin. draw() leaves out
     * the view's own scale and translation, so the output is at layout size rather than zoomed.
     * Without a drawable, imageBounds is empty and createBitmap rejects the zero width.
     */
    fun captureBitmap(): Bitmap {
        val width = imageBounds.width()
        val height = imageBounds.height()
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-imageBounds.left, -imageBounds.top)
        draw(canvas)
        return bitmap
    }

    private fun startPan(event: MotionEvent, actionIndex: Int) {
        panPointerId = event.getPointerId(actionIndex)
        matrixValues[0] = event.getX(actionIndex)
        matrixValues[1] = event.getY(actionIndex)
        // Maps the touch through the view's transform into parent coordinates. Local coordinates
        // move as translation changes, and they would feed back into the pan delta.
        matrix.mapPoints(matrixValues)
        panStartPoint = PointF(matrixValues[0], matrixValues[1])
        panStartTranslationX = translationX
        panStartTranslationY = translationY
    }

    private fun startErase(event: MotionEvent, actionIndex: Int) {
        erasePointerId = event.getPointerId(actionIndex)
        val x = event.getX(actionIndex)
        val y = event.getY(actionIndex)
        eraseStartPoint = PointF(x, y)
        eraseLastPoint = PointF(x, y)
        // The stroke uses raw local coordinates so it is stored relative to the image. It is added
        // to paths right away, so a touch that never passes touchSlop still leaves a path holding
        // only its start point.
        currentPath = SerializablePath().apply { moveTo(x, y) }
        paths.add(currentPath!!)
        invalidate()
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * Records the two pointers' distance and midpoint in parent coordinates, plus the current
     * scale and translation.
     */
    private fun startZoom(event: MotionEvent, actionIndex1: Int, actionIndex2: Int) {
        zoomPointerId1 = event.getPointerId(actionIndex1)
        zoomPointerId2 = event.getPointerId(actionIndex2)
        matrixValues[0] = event.getX(actionIndex1)
        matrixValues[1] = event.getY(actionIndex1)
        matrixValues[2] = event.getX(actionIndex2)
        matrixValues[3] = event.getY(actionIndex2)
        matrix.mapPoints(matrixValues)
        initialZoomDistance = distance(matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[3])
        zoomMidPoint = PointF((matrixValues[0] + matrixValues[2]) / 2f, (matrixValues[1] + matrixValues[3]) / 2f)
        zoomStartScale = scaleX
        zoomStartTranslationX = translationX
        zoomStartTranslationY = translationY
    }

    /**
     * Returns the backing list itself, so it keeps reflecting strokes added later.
     */
    fun getPaths(): List<SerializablePath> = paths

    /**
     * Replaces every stroke with the given entries and redraws.
     */
    fun setPaths(paths: List<SerializablePath>) {
        this.paths.clear()
        this.paths.addAll(paths)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d("MyAppLog_", event.pointerCount.toString())
        when (event.actionMasked) {
            // The first finger of a gesture always has index 0.
            MotionEvent.ACTION_DOWN -> {
                if (eraseMode) {
                    startErase(event, 0)
                } else {
                    startPan(event, 0)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1) {
                    if (eraseMode) {
                        val index = event.findPointerIndex(erasePointerId)
                        val x = event.getX(index)
                        val y = event.getY(index)
                        if (!erasing) {
                            erasing = distance(eraseStartPoint!!.x, eraseStartPoint!!.y, x, y) > touchSlop || event.pointerCount > 1
                        }
                        if (erasing) {
                            // Smooths the stroke: the previous point becomes the control point,
                            // and the curve ends halfway to the new point. For example, a last
                            // point of (10,10) and a new point of (20,30) give
                            // quadTo(10,10,15,20).
                            currentPath!!.quadTo(eraseLastPoint!!.x, eraseLastPoint!!.y, (eraseLastPoint!!.x + x) / 2f, (eraseLastPoint!!.y + y) / 2f)
                            eraseLastPoint!!.set(x, y)
                            invalidate()
                        }
                    } else {
                        val index = event.findPointerIndex(panPointerId)
                        matrixValues[0] = event.getX(index)
                        matrixValues[1] = event.getY(index)
                        matrix.mapPoints(matrixValues)
                        val x = matrixValues[0]
                        val y = matrixValues[1]
                        if (!panning) {
                            panning = distance(panStartPoint!!.x, panStartPoint!!.y, x, y) > touchSlop || event.pointerCount > 1
                        }
                        if (panning) {
                            // If the scaled image fits the width, the view is centred, because it
                            // spans width*scaleX and width*(1-scaleX)/2 leaves equal margins.
                            // Otherwise the translation follows the finger but is clamped so the
                            // image edges never move inside the view edges. For example, width
                            // 1000, image 0..1000 and scale 2 give start 0 and min -1000.
                            translationX = when {
                                imageBounds.width() * scaleX <= width -> {
                                    (width.toFloat() * (1 - scaleX) / 2)
                                }
                                else -> {
                                    val start = -(imageBounds.left * scaleX)
                                    val min = (width - (imageBounds.width() * scaleX)) + start
                                    val max = start
                                    (panStartTranslationX!! + (x - panStartPoint!!.x)).coerceIn(min, max)
                                }
                            }
                            // Applies the same rule vertically, using height and imageBounds.top.
                            translationY = when {
                                imageBounds.height() * scaleY <= height -> {
                                    (height.toFloat() * (1 - scaleY) / 2)
                                }
                                else -> {
                                    val start = -(imageBounds.top * scaleY)
                                    val min = (height - (imageBounds.height() * scaleY)) + start
                                    val max = start
                                    (panStartTranslationY!! + (y - panStartPoint!!.y)).coerceIn(min, max)
                                }
                            }
                            invalidate()
                            // Notifies the listener after every applied pan.
                            transformListener?.invoke()
                        }
                    }
                } else {
                    val index1 = event.findPointerIndex(zoomPointerId1)
                    val index2 = event.findPointerIndex(zoomPointerId2)
                    matrixValues[0] = event.getX(index1)
                    matrixValues[1] = event.getY(index1)
                    matrixValues[2] = event.getX(index2)
                    matrixValues[3] = event.getY(index2)
                    matrix.mapPoints(matrixValues)
                    val x1 = matrixValues[0]
                    val y1 = matrixValues[1]
                    val x2 = matrixValues[2]
                    val y2 = matrixValues[3]
                    // The scale follows the current finger distance over the starting distance.
                    // Zooming out below 1 is clamped to 1, and actualFactor becomes
                    // 1/zoomStartScale, the factor that really applies, so the translation matches
                    // the clamped scale.
                    val scaleFactor = distance(x1, y1, x2, y2) / initialZoomDistance
                    var newScale = zoomStartScale!! * scaleFactor
                    val actualFactor = if (newScale < 1f) {
                        val actualFactor = 1f / zoomStartScale!!
                        newScale = 1f
                        actualFactor
                    } else {
                        scaleFactor
                    }
                    scaleX = newScale
                    scaleY = newScale
                    val currentMidPoint = PointF((x1 + x2) / 2f, (y1 + y2) / 2f)
                    // Keeps the content under the starting midpoint m in place. That point's local
                    // x is (m - t0)/s0, and scaling by f keeps it at m when t = t0 + (1 - f)(m -
                    // t0). midMidX then adds the fingers' drift. For example, t0 0, m 500 and f 2
                    // give -500. The result is clamped like a pan.
                    translationX = when {
                        imageBounds.width() * newScale <= width -> {
                            width.toFloat() * (1 - newScale) / 2
                        }
                        else -> {
                            val midMidX = currentMidPoint.x - zoomMidPoint!!.x
                            (zoomStartTranslationX!! + (1 - actualFactor) * (zoomMidPoint!!.x - zoomStartTranslationX!!) + midMidX)
                                .coerceIn(
                                    (width - (imageBounds.width() * newScale)) + (-(imageBounds.left * newScale)),
                                    -(imageBounds.left * newScale)
                                )
                        }
                    }
                    // Applies the same computation vertically, using height and imageBounds.top.
                    translationY = when {
                        imageBounds.height() * newScale <= height -> {
                            height.toFloat() * (1 - newScale) / 2
                        }
                        else -> {
                            val midMidY = currentMidPoint.y - zoomMidPoint!!.y
                            (zoomStartTranslationY!! + (1 - actualFactor) * (zoomMidPoint!!.y - zoomStartTranslationY!!) + midMidY)
                                .coerceIn(
                                    (height - (imageBounds.height() * newScale)) + (-(imageBounds.top * newScale)),
                                    (-(imageBounds.top * newScale))
                                )
                        }
                    }
                    invalidate()
                    transformListener?.invoke()
                }
            }
            // Ends only the single-finger gesture of the current mode. Zoom state is cleared on
            // ACTION_POINTER_UP instead. Redrawing with eraseLastPoint null removes the cursor.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (eraseMode) {
                    erasing = false
                    erasePointerId = -1
                    eraseStartPoint = null
                    eraseLastPoint = null
                    currentPath = null
                    invalidate()
                } else {
                    panning = false
                    panPointerId = -1
                    panStartPoint = null
                    panStartTranslationX = null
                    panStartTranslationY = null
                }
            }
            // A second finger drops the erase or pan and starts a zoom on pointers 0 and 1. A
            // stroke that has already begun stays in paths. A third or later finger leaves the
            // zoom pair unchanged.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {
                    if (eraseMode) {
                        erasing = false
                        erasePointerId = -1
                        eraseStartPoint = null
                        eraseLastPoint = null
                        currentPath = null
                        invalidate()
                    } else {
                        panning = false
                        panPointerId = -1
                        panStartPoint = null
                        panStartTranslationX = null
                        panStartTranslationY = null
                    }
                    startZoom(event, 0, 1)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still counts the lifting finger, so 2 means one finger remains. The
                // zoom ends, and the remaining finger (index 1 if index 0 lifted, otherwise 0)
                // starts a fresh erase or pan from where it is.
                if (event.pointerCount == 2) {
                    zoomPointerId1 = -1
                    zoomPointerId2 = -1
                    initialZoomDistance = -1f
                    zoomMidPoint = null
                    zoomStartScale = null
                    zoomStartTranslationX = null
                    zoomStartTranslationY = null
                    if (eraseMode) {
                        startErase(event, if (event.actionIndex == 0) 1 else 0)
                    } else {
                        startPan(event, if (event.actionIndex == 0) 1 else 0)
                    }
                } else {
                    // With three or more fingers, lifting one of the zoom pair restarts the zoom
                    // with its partner and the lowest index that is neither the partner nor the
                    // lifting finger. For example, zooming on 0 and 1 with three fingers and
                    // lifting 0 gives otherIndex 1 and newIndex 2. Restarting from the current
                    // values avoids a jump.
                    val pid = event.getPointerId(event.actionIndex)
                    if (pid == zoomPointerId1 || pid == zoomPointerId2) {
                        val otherIndex = event.findPointerIndex(if (pid == zoomPointerId1) zoomPointerId2 else zoomPointerId1)
                        var newIndex = 0
                        while ((newIndex == otherIndex || newIndex == event.actionIndex) && newIndex < event.pointerCount) {
                            newIndex += 1
                        }
                        startZoom(event, otherIndex, newIndex)
                    }
                }
            }
        }
        super.onTouchEvent(event)
        // Always returns true, so the view keeps receiving the rest of each gesture.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        when {
            drawable == null -> imageBounds.set(0f, 0f, 0f, 0f)
            else -> {
                // imageMatrix maps the drawable into the view, so its scale and translation
                // entries give the drawable's rectangle. For example, a 500x400 drawable at scale
                // 2 with offset (0,100) gives (0,100)-(1000,900). imageBounds is updated only
                // here.
                imageMatrix.getValues(matrixValues)
                val scalX = matrixValues[Matrix.MSCALE_X]
                val scalY = matrixValues[Matrix.MSCALE_Y]
                imageBounds.left = matrixValues[Matrix.MTRANS_X]
                imageBounds.top = matrixValues[Matrix.MTRANS_Y]
                imageBounds.right = imageBounds.left + (drawable.intrinsicWidth * scalX)
                imageBounds.bottom = imageBounds.top + (drawable.intrinsicHeight * scalY)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Clipping stops white strokes from painting outside the picture.
        canvas.clipRect(imageBounds)
        paths.forEach { canvas.drawPath(it.getPath(), erasurePathPaint) }
        canvas.restore()
        // While a stroke is active, a cursor is drawn at the last point: a black ring of radius 20
        // with a white disc of radius 15 inside it.
        if (eraseLastPoint != null) {
            val point = eraseLastPoint!!
            erasurePointerPaint.apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            canvas.drawCircle(point.x, point.y, 20f, erasurePointerPaint)
            erasurePointerPaint.apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            }
            canvas.drawCircle(point.x, point.y, 15f, erasurePointerPaint)
        }
    }
}
