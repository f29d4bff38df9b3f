/*
 * Creates barcode elements for the label editor and its preview, and edits the selected barcode.
 * Each new BarcodeView is configured from a ViewAttribute, given listeners and added to its group,
 * and a posted task then places it or stores its size. The editing helpers act on
 * LabelViewGroup.sSelectedAttribute and LabelViewGroup.sBarcodeViewRef, update the view and the
 * attribute together, and record the change through LabelViewGroup.saveAndRecord. The instance
 * methods forward to the companion and pass the instance along as contentView.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import com.google.zxing.BarcodeFormat
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup

class CodeContentView{
    var lastTime = 0L

    /**
     * Read once, when the instance is created, from the context that MyApp.instance returns.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    var autoWidth = false

    var draggable = false

    var resizing = false

    var startX = 0f
    var startY = 0f

    /**
     * Passed to LabelViewGroup.clearSelection before each new code view is added by the
     * companion's addCodeView.
     */
    var currentTouchView: IContentView? = null

    /**
     * Builds the preview copy of a barcode: no touch listener is set here, the id is the stored
     * viewId, and nothing is recorded.
     */
    fun addPreviewView(labelPreviewViewGroup: LabelPreviewViewGroup, attribute: ViewAttribute) {
        val context = labelPreviewViewGroup.context
        val barcodeView = BarcodeView(context, null, 6)
        val barcodeWidth = attribute.width
        val barcodeHeight = attribute.height
        barcodeView.rotation = attribute.rotationAngle
        // A width of 0 or less falls back to 200x100 and ignores the stored height; attribute keeps its
        // old size here.
        if (barcodeWidth > 0) {
            barcodeView.configure(
                barcodeWidth,
                barcodeHeight,
                attribute.text,
                attribute.codeFormat,
                attribute.barcodeTextPosition,
                attribute.textSize,
            )
        } else {
            barcodeView.configure(
                200,
                100,
                attribute.text,
                attribute.codeFormat,
                attribute.barcodeTextPosition,
                attribute.textSize,
            )
        }
        barcodeView.id = attribute.viewId
        attribute.isSelect = false
        barcodeView.setOnViewSizeChangeListener(PreviewBarcodeSizeAction(attribute, this))

        labelPreviewViewGroup.addView(barcodeView)
        // View first in the constructor means kind 1, so after addView the task only moves the
        // view to the attribute's x and y.
        barcodeView.post(BarcodeSizeTask(barcodeView, attribute))
    }


    /**
     * Forwards with select left at true, so a new element is selected after it is placed.
     */
    fun addCodeView(attribute: ViewAttribute, isNew: Boolean = true): Unit = addCodeView(this, attribute, isNew)

    fun restoreBarcodeView(attribute: ViewAttribute): Unit = Companion.restoreBarcodeView(attribute)

    companion object {


        /**
         * With isNew true the element is new: a fresh id is written back to attribute, the change is recorded,
         * and select also selects it. With isNew false the stored viewId is reused. Nothing happens when
         * the group reference is null or cleared.
         */
        fun addCodeView(contentView: CodeContentView, attribute: ViewAttribute, isNew: Boolean = true, select: Boolean = true) {
            // Everything happens inside this block; the group is captured once and reused for
            // addView and for the posted task.
            LabelViewGroup.sGroupRef?.get()?.let { group ->
                group.clearSelection(contentView.currentTouchView)
                val context: Context = group.context
                val barcodeView = BarcodeView(context, null, 6)
                val barcodeWidth = attribute.width
                val barcodeHeight = attribute.height
                barcodeView.rotation = attribute.rotationAngle
                if (barcodeWidth > 0) {
                    barcodeView.configure(
                        barcodeWidth,
                        barcodeHeight,
                        attribute.text,
                        attribute.codeFormat,
                        attribute.barcodeTextPosition,
                        attribute.textSize,
                    )
                } else {
                    barcodeView.configure(
                        200,
                        100,
                        attribute.text,
                        attribute.codeFormat,
                        attribute.barcodeTextPosition,
                        attribute.textSize,
                    )
                }
                // Reusing the stored viewId lets getElementView(attribute.viewId), as called by
                // restoreBarcodeView, find this view again.
                if (isNew) {
                    barcodeView.id = View.generateViewId()
                    attribute.viewId = barcodeView.id
                } else {
                    barcodeView.id = attribute.viewId
                }
                attribute.isSelect = false
                LabelViewGroup.sGroupRef?.get()?.let { labelViewGroup ->
                    barcodeView.setOnTouchListener(LabelTouchListener(contentView, labelViewGroup, 1))
                }
                barcodeView.setOnViewSizeChangeListener(BarcodeSizeChangeAction(attribute, contentView))
                group.addView(barcodeView)
                // Posted so placement runs after addView. addToGroup is isNew and refresh is
                // select, so with isNew false and select true nothing is recorded or selected, but
                // registerAttribute true still appends a copy to sAttributes.
                barcodeView.post(
                    AttributeViewTask(
                        barcodeView,
                        attribute,
                        isNew,
                        group,
                        select,
                        true,
                        0
                    )
                )
            }

        }

        // Acts only when a selected attribute with viewType 3 and a live barcode view reference
        // both exist; otherwise it does nothing.
        fun updateBarcodeText(contentText: String, barcodeFormat: BarcodeFormat) {
            LabelViewGroup.sSelectedAttribute?.let {
                if (it.viewType == 3) {
                    LabelViewGroup.sBarcodeViewRef?.get()?.let { barcodeView ->
                        it.text = contentText
                        it.codeFormat = barcodeFormat
                        barcodeView.setContentAndFormat(contentText, barcodeFormat)
                        // Attribute first means kind 0: after relayout with the new content, the
                        // new size is stored and recorded, and the handles are refreshed.
                        barcodeView.post(BarcodeSizeTask(it, barcodeView))
                    }
                }
            }
        }

        // Returns what setFontSize returns, and sets textSize and records the change only when
        // that is true. Returns false when there is no selection, the viewType is not 3, or the
        // view reference is cleared.
        fun setBarcodeMargin(margin: Int): Boolean {
            LabelViewGroup.sSelectedAttribute?.let {
                if (it.viewType == 3) {
                    LabelViewGroup.sBarcodeViewRef?.get()?.let { barcodeView ->
                        val marginChanged = barcodeView.setFontSize(margin.toFloat())
                        if (marginChanged) {
                            it.textSize = margin
                            LabelViewGroup.sGroupRef?.get()?.let { group ->
                                LabelViewGroup.saveAndRecord(group, it, 15)
                            }
                            LabelViewGroup.sGroupRef?.get()?.updateHandles()
                        }
                        return marginChanged
                    }
                }
            }
            return false
        }

        // Reapplies the stored rotation, id, position, size and content to the view found by
        // viewId. The layout params are also set so that the new size takes effect. The attribute
        // is then passed to UtilFunctions.updateStoredAttribute. If no BarcodeView has that id,
        // only the selection flag and the handles are reset.
        fun restoreBarcodeView(attribute: ViewAttribute) {
            val group = LabelViewGroup.sGroupRef?.get()
            val view: View? = group?.getElementView(attribute.viewId)
            val barcodeView = view as? BarcodeView
            if (barcodeView != null) {
                barcodeView.rotation = attribute.rotationAngle
                barcodeView.id = attribute.viewId
                // Resource 0 removes whatever background the view had.
                barcodeView.setBackgroundResource(0)
                barcodeView.x = attribute.xPosition.toFloat()
                barcodeView.y = attribute.yPosition.toFloat()
                val params = barcodeView.layoutParams
                params.width = attribute.width
                params.height = attribute.height
                barcodeView.layoutParams = params
                barcodeView.configure(
                    attribute.width,
                    attribute.height,
                    attribute.text,
                    attribute.codeFormat,
                    attribute.barcodeTextPosition,
                    attribute.textSize
                )
                UtilFunctions.updateStoredAttribute(attribute)
            }
            attribute.isSelect = false
            // removeHandles runs before updateHandles on every call, whether or not the view was
            // found.
            LabelViewGroup.sGroupRef?.get()?.removeHandles()
            LabelViewGroup.sGroupRef?.get()?.updateHandles()
        }

        // x goes unchanged to the view and to barcodeTextPosition, and the change is then recorded
        // with code 25. Unlike setBarcodeMargin, no handle refresh follows.
        fun setTextPosition(x: Int) {
            LabelViewGroup.sSelectedAttribute?.let {
                if (it.viewType == 3) {
                    LabelViewGroup.sBarcodeViewRef?.get()?.let { barcodeView ->
                        barcodeView.setTextPosition(x)
                        it.barcodeTextPosition = x
                        LabelViewGroup.sGroupRef?.get()?.let { group ->
                            LabelViewGroup.saveAndRecord(group, it, 25)
                        }
                    }
                }
            }
        }

    }
}
