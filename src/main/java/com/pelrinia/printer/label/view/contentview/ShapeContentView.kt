/*
 * Creates shape elements, refreshes them from their ViewAttribute and changes the border style of
 * the selected shape, all in the LabelViewGroup held by LabelViewGroup.sGroupRef. addShapeView
 * sizes a CustomShapeView from the stored size or from a per-type default. It sets the shape mode,
 * border and fill, attaches a LabelTouchListener and leaves later setup to a ShapeLayoutListener.
 * Border widths are stored in millimetres and passed to setBorderWidth multiplied by 8 and
 * truncated. Operations that need the group skip their view work when its reference is empty.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup

class ShapeContentView {
    var downTime = 0L
    var moved = false
    var dragging = false
    var scaling = false
    var downX = 0f
    var downY = 0f
    var gestureHelper: IContentView? = null
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    fun addShapeView(attribute: ViewAttribute, isNew: Boolean = true): Unit = addShapeView(this, attribute, isNew)

    fun refreshShapeView(attribute: ViewAttribute): Unit = Companion.refreshShapeView(attribute)

    companion object {
        fun updateBorderStyle(borderStyle: Int) {
            LabelViewGroup.sSelectedAttribute?.let {
                // Acts only when the selected attribute has viewType 6, the new style differs from
                // the current one and a shape view reference is live. Repeating the current style
                // therefore neither saves nor adds a listener.
                if (it.viewType == 6 && it.shapeBorderStyle != borderStyle) {
                    LabelViewGroup.sShapeViewRef?.get()?.let {
                        LabelViewGroup.sSelectedAttribute!!.shapeBorderStyle = borderStyle
                        val shapeView = LabelViewGroup.sShapeViewRef?.get()!!
                        shapeView.setBorderStyle(borderStyle)
                        LabelViewGroup.sGroupRef?.get()?.let {
                            // The attribute is saved with code 27 after its style has changed. A
                            // ShapeRelayoutListener is then registered on the shape view for the
                            // next layout pass.
                            LabelViewGroup.saveAndRecord(it, LabelViewGroup.sSelectedAttribute!!, 27)
                            shapeView.viewTreeObserver.addOnGlobalLayoutListener(ShapeRelayoutListener(shapeView, it, 0))
                        }
                    }
                }
            }
        }

        fun addShapeView(content: ShapeContentView, attribute: ViewAttribute, isNew: Boolean = true, selectAndRecord: Boolean = true) {
            LabelViewGroup.sGroupRef?.get()?.let {
                it.clearSelection(content.gestureHelper)
                val shape = CustomShapeView(it.context)
                val width = attribute.width
                val height: Int
                // A positive stored width means the stored width and height are used as is.
                if (width > 0) {
                    height = attribute.height
                    shape.layoutParams = FrameLayout.LayoutParams(width, height)
                } else {
                    // Default height by shape type, width is always 150
                    when (attribute.shapeType) {
                        0 -> height = 150
                        1 -> height = 200
                        2 -> height = 200
                        3 -> height = 150
                        else -> height = 0
                    }
                    // Unknown shape types get height 0, giving a 150 by 0 view until a size is
                    // stored.
                    shape.layoutParams = FrameLayout.LayoutParams(150, height)
                }
                shape.setShapeMode(attribute.shapeType)
                shape.setBorderStyle(attribute.shapeBorderStyle)
                // Millimetres times 8, truncated to an int: 0.5 gives 4 and 0.3 gives 2.
                shape.setBorderWidth((attribute.shapeBorderWidthMM * 8f).toInt())
                shape.setIsFill(attribute.shapeIsFill)
                shape.rotation = attribute.rotationAngle.toFloat()
                // New shapes get a generated id stored into the attribute, while restored ones
                // reuse attribute.viewId so getElementView can find them later.
                if (isNew) {
                    shape.id = View.generateViewId()
                    attribute.viewId = shape.id
                } else {
                    shape.id = attribute.viewId
                }
                attribute.isSelect = false
                LabelViewGroup.sGroupRef?.get()?.let { target ->
                    shape.setOnTouchListener(LabelTouchListener(content, target, 6))
                }
                it.addView(shape)
                // ShapeLayoutListener finishes setup after layout; isNew and selectAndRecord are
                // passed through to it.
                shape.viewTreeObserver.addOnGlobalLayoutListener(ShapeLayoutListener(shape, attribute, isNew, it, selectAndRecord, true, 1))
            }
        }

        fun refreshShapeView(attributeItem: ViewAttribute) {
            LabelViewGroup.sGroupRef?.get()?.let {
                // A missing view skips the update, but the deselect and handle removal below still
                // run.
                val shape = it.getElementView(attributeItem.viewId)
                if (shape != null) {
                    (shape as CustomShapeView).let {
                        it.rotation = attributeItem.rotationAngle.toFloat()
                        it.id = attributeItem.viewId
                        it.setBackgroundResource(0)
                        it.x = attributeItem.xPosition.toFloat()
                        it.y = attributeItem.yPosition.toFloat()
                        // Replaces the layout params with new FrameLayout params of the stored
                        // size, rather than mutating the old ones.
                        it.layoutParams = FrameLayout.LayoutParams(attributeItem.width, attributeItem.height)
                        it.setShapeMode(attributeItem.shapeType)
                        it.setBorderStyle(attributeItem.shapeBorderStyle)
                        it.setBorderWidth((attributeItem.shapeBorderWidthMM * 8f).toInt())
                        it.setIsFill(attributeItem.shapeIsFill)
                        // The attribute is stored only after all visual properties have been
                        // applied.
                        UtilFunctions.updateStoredAttribute(attributeItem)
                    }
                }
            }
            attributeItem.isSelect = false
            LabelViewGroup.sGroupRef?.get()?.let {
                it.removeHandles()
            }
        }
    }
}
