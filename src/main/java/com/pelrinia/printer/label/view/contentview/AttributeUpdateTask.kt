/*
 * Applies a ViewAttribute to a measured on-screen element, for one of two element kinds chosen by
 * the constructor used: a QR code ImageView (mode 0) or a TextView owned by a TextContentView2
 * (mode 1). Each run copies the view's measured size into the attribute and centres the pivot when
 * the view is rotated. It then, depending on its flags, saves through
 * LabelViewGroup.saveAndRecord, selects the element and appends a copy of the attribute to
 * LabelViewGroup.sAttributes.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.label.view.LabelViewGroup

class AttributeUpdateTask : Runnable {
    /**
     * Set only by the constructors: 0 selects the QR branch in run, and any other value selects
     * the text branch.
     */
    private val mode: Int
    private val view: View
    private val attribute: ViewAttribute
    /**
     * Read only in the text branch, where it is cast to TextContentView2 and its suppressSelection
     * is read and cleared.
     */
    private val owner: Any
    private val needsRelayout: Boolean
    private val flagged: Boolean
    private val labelViewGroup: LabelViewGroup
    private val recordHistory: Boolean

    constructor(imageView: ImageView, viewAttribute: ViewAttribute, contentView: QrCodeContentView, flag: Boolean, doubleClick: Boolean, viewGroup: LabelViewGroup, record: Boolean) {
        mode = 0
        view = imageView
        attribute = viewAttribute
        owner = contentView
        needsRelayout = flag
        flagged = doubleClick
        labelViewGroup = viewGroup
        recordHistory = record
    }

    constructor(viewAttribute: ViewAttribute, textView: TextView, flag: Boolean, viewGroup: LabelViewGroup, doubleClick: Boolean, contentView: TextContentView2, record: Boolean) {
        mode = 1
        attribute = viewAttribute
        view = textView
        needsRelayout = flag
        labelViewGroup = viewGroup
        flagged = doubleClick
        owner = contentView
        recordHistory = record
    }

    override fun run() {
        when (mode) {
            0 -> {
                val qrView = view as ImageView
                qrView.x = attribute.xPosition.toFloat()
                qrView.y = attribute.yPosition.toFloat()
                qrView.scaleType = ImageView.ScaleType.FIT_CENTER
                // The attribute takes its size from the view's measurement, not the other way
                // round, so both values are 0 if run executes before the view is measured.
                attribute.width = qrView.measuredWidth
                attribute.height = qrView.measuredHeight
                // The pivot is pinned to the view's current centre only when the view is rotated.
                if (qrView.rotation != 0f) {
                    qrView.pivotX = qrView.width / 2f
                    qrView.pivotY = qrView.height / 2f
                }
                QrCodeContentView.updateCodeImage(attribute, qrView)
                labelViewGroup.run {
                    // Selection needs both needsRelayout and flagged, while saving needs only
                    // needsRelayout; the sAttributes snapshot depends on recordHistory alone.
                    if (needsRelayout) {
                        if (flagged) {
                            attribute.isSelect = true
                            labelViewGroup.selectElement(qrView, attribute)
                        }
                        LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 7)
                    }
                    if (recordHistory) {
                        LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
                    }
                }
            }
            else -> {
                val textValue = view as TextView
                (owner as TextContentView2).run {
                    textValue.measuredHeight.let {
                        attribute.height = it
                    }
                    attribute.width = textValue.measuredWidth
                    if (textValue.rotation != 0f) {
                        textValue.pivotX = textValue.width / 2f
                        textValue.pivotY = textValue.height / 2f
                    }
                    // Width is fixed to the measured width and height wraps, so the text keeps its
                    // width and may grow vertically; requestLayout queues a layout pass with these
                    // params.
                    textValue.layoutParams = FrameLayout.LayoutParams(attribute.width, FrameLayout.LayoutParams.WRAP_CONTENT)
                    textValue.requestLayout()
                    // In this branch flagged controls the sAttributes snapshot, whereas in the QR
                    // branch recordHistory does.
                    labelViewGroup.let {
                        if (needsRelayout) {
                            LabelViewGroup.saveAndRecord(labelViewGroup, attribute, 4)
                        }
                        if (flagged) {
                            LabelViewGroup.sAttributes.add(UtilFunctions.copyAttribute(attribute))
                        }
                    }
                    // Selection needs needsRelayout, recordHistory and a false suppressSelection
                    // on the owner; suppressSelection is then cleared, so it blocks selection for
                    // this one run only.
                    if (needsRelayout && !suppressSelection && recordHistory) {
                        attribute.isSelect = true
                        labelViewGroup.selectElement(textValue, attribute)
                    }
                    suppressSelection = false
                }
            }
        }
    }
}
