/*
 * Turns a drag on a resize handle into a new width and height for one element view. ACTION_DOWN
 * records the raw touch point, the attribute's size and the view's rotation. Each ACTION_MOVE
 * rotates the offset into the view's own axes, removes the group's zoom, clamps to the group's
 * element limits and writes the size to the layout params and the attribute. Mode 0 always keeps
 * the aspect ratio, mode 1 keeps it only for an enabled sticker, and other modes keep it unless a
 * disabled picture view exists. ACTION_UP and ACTION_CANCEL post a handle refresh and save the
 * attribute.
 */
package com.pelrinia.printer.label.view

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.viewattr.ViewAttribute
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * mode picks the branch used in init and onTouch: 0, 1, or the shared fallback for any other
 * value.
 */
class ResizeTouchListener(
    private val targetView: View,
    private val attribute: ViewAttribute,
    private val labelViewGroup: LabelViewGroup,
    private val mode: Int,
) : View.OnTouchListener {

    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Every move computes from these start values, not from the previous move's size, so the
     * result follows the total drag since ACTION_DOWN.
     */
    private var startWidth: Int = 0
    private var startHeight: Int = 0
    private var rotationRadians: Double
    private var aspectRatio: Float

    init {
        when(mode) {
            // Each mode reads the current rotation; the ratio is width over height, so a 200 by
            // 100 view gives 2, and a height of 0 makes the float division give infinity or NaN
            // until ACTION_DOWN recomputes it.
            0 -> {
                rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                aspectRatio = targetView.width.toFloat() / targetView.height
            }
            1 -> {
                // 贴纸
                rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                // Mode 1 replaces this 1 with the attribute's width over height on ACTION_DOWN.
                aspectRatio = 1f
            }
            2 -> {
                rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                aspectRatio = targetView.width.toFloat() / targetView.height
            }
            else -> {
                rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                aspectRatio = targetView.width.toFloat() / targetView.height
            }
        }

    }

    /**
     * Returns true for every event, so the handle keeps getting the move, up and cancel events of
     * the gesture it started.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        startWidth = attribute.width
                        startHeight = attribute.height
                        // rotationRadians 计算旋转角度
                        rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                        aspectRatio = targetView.width.toFloat() / targetView.height
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val currentX = event.rawX
                        val currentY = event.rawY

                        val deltaX = currentX - downX
                        val deltaY = currentY - downY

                        // rotation.toInt() truncates and % keeps the sign, so 0, 180, -180 and 360
                        // give +1 while 90 or 45.5 give -1 on both axes.
                        val angle = targetView.rotation.toInt()
                        val directionX = if (angle % 180 == 0) 1 else -1
                        val directionY = if (angle % 180== 0) 1 else -1

                        // Apply scaling
                        val scaledDeltaX = (deltaX * cos(rotationRadians) - deltaY * sin(rotationRadians)) / labelViewGroup.scaleX * directionX
                        // X is divided by the group's scaleX and Y by its scaleY, turning screen
                        // pixels into unscaled label pixels; at rotation 0 and scale 2 a 40 px
                        // drag right gives 20.
                        val scaledDeltaY = (deltaX * sin(rotationRadians) + deltaY * cos(rotationRadians)) / labelViewGroup.scaleY * directionY
                        var (newWidth, newHeight) = 0 to 0
                        // Picks the leading axis: from 200 by 100 at ratio 2, a drag of (+30, +10)
                        // passes 30 > 20 and gives 230 by 115, while (+10, +30) fails and gives
                        // 260 by 130.
                        if (scaledDeltaX > aspectRatio * scaledDeltaY) {
                            newWidth = (startWidth + scaledDeltaX.toInt()).coerceIn(labelViewGroup.minElementSize, labelViewGroup.maxElementSize)
                            newHeight = (newWidth / aspectRatio).toInt()
                        } else {
                            // 使用高度计算宽度
                            newHeight = (startHeight + scaledDeltaY.toInt()).coerceIn((labelViewGroup.minElementSize.toFloat() / aspectRatio).toInt(), (labelViewGroup.maxElementSize.toFloat() / aspectRatio).toInt())
                            // The height range here is the element limits divided by the ratio, so
                            // ratio 2 with limits 20 and 400 allows heights 10 to 200 and widths
                            // near those limits.
                            newWidth = (newHeight * aspectRatio).toInt()
                        }

                        // The view and the attribute get the same size before the pivot reset, the
                        // layout request and updateHandles.
                        targetView.layoutParams.width = newWidth
                        targetView.layoutParams.height = newHeight

                        attribute.width = newWidth
                        attribute.height = newHeight

                        LabelViewGroup.resetPivot(targetView, attribute, newWidth, newHeight)

                        targetView.requestLayout()
                        labelViewGroup.updateHandles()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // The committed position is read back from the view, which this listener
                        // never moves.
                        attribute.xPosition = targetView.x
                        attribute.yPosition = targetView.y
                        // The refresh is posted to run after this event; saveAndRecord gets the
                        // code 2 in every mode.
                        targetView.post(LabelRefreshTask(labelViewGroup, 2))
                        Log.d("MyAppLog_", "${attribute.width} -- ${attribute.height}")

                        labelViewGroup.saveAndRecord(attribute, 2)
                    }
                }
            }
            1 ->{
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        startWidth = attribute.width
                        startHeight = attribute.height
                        // Mode 1 takes its ratio from the attribute's size at the start of the
                        // drag, so a sticker keeps the proportions it had then.
                        aspectRatio = startWidth.toFloat() / startHeight.toFloat()
                        // rotationRadians 计算旋转角度
                        rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val currentX = event.rawX
                        val currentY = event.rawY


                        val deltaX = currentX - downX
                        val deltaY = currentY - downY

                        val angle = targetView.rotation.toInt()
                        val directionX = if (angle % 180 == 0) 1 else -1
                        val directionY = if (angle % 180== 0) 1 else -1

                        // Rotate the drag offset into the view's own axes
                        val scaledDeltaX = (deltaX * cos(rotationRadians) - deltaY * sin(rotationRadians)) * directionX
                        // Unlike mode 0 and the fallback, the zoom is divided out only after the
                        // sticker choice below.
                        val scaledDeltaY = (deltaX * sin(rotationRadians) + deltaY * cos(rotationRadians)) * directionY

                        // True only when stickerContentView exists and its enabled flag is true;
                        // null or false means a free resize.
                        val isSticker = labelViewGroup.stickerContentView?.run { this.enabled == true } ?: false
                        // A sticker grows by the larger offset on both sides
                        val offsetX = if (isSticker) max(scaledDeltaX, scaledDeltaY) else scaledDeltaX
                        val offsetY = if (isSticker) max(scaledDeltaX, scaledDeltaY) else scaledDeltaY

                        // Both sides divide by scaleX; for a sticker at scale 1, a drag of (+10,
                        // +30) adds 30 to the width and the height is that width over the start
                        // ratio.
                        val newWidth = (startWidth + (offsetX / labelViewGroup.scaleX).toInt()).coerceIn(labelViewGroup.minElementSize, labelViewGroup.maxElementSize)

                        val newHeight = if (isSticker) {
                            (newWidth.toFloat() / aspectRatio).toInt()
                        } else {
                            (startHeight + (offsetY / labelViewGroup.scaleX).toInt()).coerceIn(labelViewGroup.minElementSize, labelViewGroup.maxElementSize)
                        }

                        targetView.layoutParams.width = newWidth
                        targetView.layoutParams.height = newHeight

                        attribute.width = newWidth
                        attribute.height = newHeight

                        LabelViewGroup.resetPivot(targetView, attribute, newWidth, newHeight)

                        targetView.requestLayout()
                        labelViewGroup.updateHandles()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        attribute.xPosition = targetView.x
                        attribute.yPosition = targetView.y
                        targetView.post(LabelRefreshTask(labelViewGroup, 3))

                        labelViewGroup.saveAndRecord(attribute, 2)
                    }
                }
            }
            else -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startWidth = attribute.width
                    startHeight = attribute.height
                    // rotationRadians 计算旋转角度
                    rotationRadians = Math.toRadians(targetView.rotation.toDouble())
                    aspectRatio = targetView.width.toFloat() / targetView.height
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.rawX
                    val currentY = event.rawY

                    val deltaX = currentX - downX
                    val deltaY = currentY - downY

                    val angle = targetView.rotation.toInt()
                    val directionX = if (angle % 180 == 0) 1 else -1
                    val directionY = if (angle % 180== 0) 1 else -1

                    // Apply scaling
                    val scaledDeltaX = (deltaX * cos(rotationRadians) - deltaY * sin(rotationRadians)) / labelViewGroup.scaleX * directionX
                    val scaledDeltaY = (deltaX * sin(rotationRadians) + deltaY * cos(rotationRadians)) / labelViewGroup.scaleX * directionY

                    var newWidth = (startWidth + scaledDeltaX.toInt())
                    var newHeight = (startHeight + scaledDeltaY.toInt())

                    val pictureView = labelViewGroup.pictureContentView
                    // A picture view that exists but is disabled gets a free resize with each side
                    // clamped separately; no picture view, or an enabled one, keeps the aspect
                    // ratio.
                    if (pictureView != null && !pictureView.enabled) {
                        newWidth = newWidth.coerceIn(labelViewGroup.minElementSize, labelViewGroup.maxElementSize)
                        newHeight = newHeight.coerceIn(
                            (labelViewGroup.minElementSize.toFloat() / aspectRatio).toInt(),
                            (labelViewGroup.maxElementSize.toFloat() / aspectRatio).toInt()
                            )
                    } else {
                        if (scaledDeltaX > aspectRatio * scaledDeltaY) {
                            // Same test as mode 0, but the sum stays a double and is rounded, so
                            // 230.6 gives 231, not 230.
                            newWidth = (startWidth + scaledDeltaX).roundToInt().coerceIn(labelViewGroup.minElementSize, labelViewGroup.maxElementSize)
                            newHeight = (newWidth.toFloat() / aspectRatio).roundToInt()
                        } else {
                            // Clamping happens in float before rounding, so a ratio of 3 with a
                            // minimum of 20 allows a height of 6.67, which becomes 7.
                            newHeight = (startHeight + scaledDeltaY).toFloat().coerceIn(
                                minimumValue = (labelViewGroup.minElementSize / aspectRatio),
                                maximumValue = (labelViewGroup.maxElementSize / aspectRatio)
                            ).roundToInt()
                            newWidth = (newHeight * aspectRatio).roundToInt()
                        }
                    }

                    targetView.layoutParams.width = newWidth
                    targetView.layoutParams.height = newHeight

                    attribute.width = newWidth
                    attribute.height = newHeight

                    LabelViewGroup.resetPivot(targetView, attribute, newWidth, newHeight)

                    targetView.requestLayout()
                    labelViewGroup.updateHandles()
                }

                // Unlike modes 0 and 1, this branch does not copy the view's x and y into the
                // attribute before saving.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    targetView.post(LabelRefreshTask(labelViewGroup, 8))
                    labelViewGroup.saveAndRecord(attribute, 2)
                }
            }
        }

        return true
    }
}
