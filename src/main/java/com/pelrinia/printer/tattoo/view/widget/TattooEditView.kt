/*
 * Lays out up to nine tattoo elements on a three-by-three grid. Each element's image is loaded
 * through Glide. When its bitmap arrives, a copy of the element is sized to fit its cell and
 * centred there. The copy is then wrapped in a TattooElementView, added as a child and stored in
 * elementViews at the element's index. Canvas width and height are stored before loading starts
 * because placement reads them later, inside the load callback.
 */
package com.pelrinia.printer.tattoo.view.widget

import listener.RenameClickListener
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import app.glide.CallbackTarget
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.tattoo.model.bean.TattooElement
import config.AppConfig

class TattooEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    internal var eventListener: ElementIndexListener? = null

    /**
     * One slot per grid cell, indices 0 to 8; a slot stays null until its bitmap has loaded.
     */
    val elementViews = arrayOfNulls<TattooElementView?>(9)

    var selectedView: TattooElementView? = null

    // 父撬画布宽高
    private var canvasWidth = 0f
    private var canvasHeight = 0f

    /**
     * Null entries leave their cells empty. Loads may finish in any order, so child views are
     * added in completion order rather than index order.
     */
    fun initElements(elementArray: Array<TattooElement?>, canvasWidth: Float, canvasHeight: Float) {
        this.canvasWidth = canvasWidth
        this.canvasHeight = canvasHeight
        elementArray.forEachIndexed { index, element ->
            if (element != null) {
                elementImgPath(element.path) { bitmap ->
                    bitmap?.let {
                        placeElement(
                            index,
                            element.copy(),
                            it
                        )
                    }
                }
            }
        }
    }

    fun clearSelection() {
        // Only the view's selected flag is cleared; selectedView keeps its reference, and the
        // listener is sent -1 even when nothing was selected.
        if (selectedView != null) selectedView!!.isSelected = false
        eventListener?.onSelectedChange(-1)
    }

    fun addElement(index: Int, element: TattooElement) {
        // Uses the view's own current size as the canvas, so call it after layout; before layout
        // both values are 0.
        canvasWidth = width.toFloat()
        canvasHeight = height.toFloat()
        elementImgPath(element.path) { bitmap ->
            bitmap?.let {
                placeElement(
                    index,
                    element.copy(),
                    it
                )
            }
        }
    }

    fun setEventListener(eventListener: ElementIndexListener) {
        this.eventListener = eventListener
    }

    companion object {
        private fun TattooEditView.placeElement(
            index: Int,
            e: TattooElement,
            bmp: Bitmap
        ) {
            // Cells use integer division: a 1000x900 view gives 333x300 cells.
            val cellWidth = this.width / 3
            val cellHeight = this.height / 3

            // —— 计算缩放（填满格子，保持比例） ——
            val scaleW = cellWidth.toFloat() / bmp.width
            val scaleH = cellHeight.toFloat() / bmp.height
            // Example: a 600x300 bitmap in a 333x300 cell gives scales 0.555 and 1.0. The smaller
            // one keeps the whole image inside the cell, at 333x166.5.
            val scale = minOf(scaleW, scaleH)

            val hs = bmp.width * scale
            val vs = bmp.height * scale
            val pair = AppConfig.fitSize(hs, vs, canvasWidth, canvasHeight)

            e.width = pair.first
            e.height = pair.second

            // 居中放置
            e.left = (index % 3) * cellWidth + (cellWidth - e.width) / 2f
            e.top = (index / 3) * cellHeight + (cellHeight - e.height) / 2f

            val view = TattooElementView(context).apply {
                mElement = e
                bitmap = bmp
                canvasWidth = this@placeElement.canvasWidth
                canvasHeight = this@placeElement.canvasHeight
                applyCropRect(e.cropRect)
                setup()

                setEventListener(RenameClickListener(index, this@placeElement, this))
            }

            elementViews[index] = view
            addView(view)
        }

        /**
         * Loads through the application context, so the request follows the app's lifecycle rather
         * than this view's; callers skip a null result.
         */
        private fun TattooEditView.elementImgPath(pathOrUrl: String, onResult: (Bitmap?) -> Unit) {
            val app: MyApp = MyApp.instance
            Glide.with(app).asBitmap().load(pathOrUrl).into(CallbackTarget { onResult(it as Bitmap?) })
        }
    }
}
