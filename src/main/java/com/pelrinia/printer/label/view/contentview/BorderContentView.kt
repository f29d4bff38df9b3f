/*
 * Creates and updates bordered image elements on the label group reached through
 * LabelViewGroup.sGroupRef. addBorderedView builds a CustomBorderView and gives it a size, an id
 * and a LabelTouchListener. It then adds the view to the group and posts a ViewPlacementRunnable
 * that finishes placement and image loading. updateBorderedView edits an existing element in place
 * and rebuilds the selection handles. The press and move fields are state kept on this object,
 * which each created touch listener receives.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import app.viewattr.ViewAttribute
import com.bumptech.glide.UtilFunctions
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import kotlin.jvm.internal.Ref

typealias BorderedViewHelper = BorderContentView

class BorderContentView {

    var hasMoved = false
    var startX = 0f
    var startY = 0f

    //长按还是点击的记录
    var pressStartTime: Long = 0
    var isPressed: Boolean = false
    /**
     * Scaled touch slop read from the application context, in pixels.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    //长点击后再调用布局的回调
    var layoutListener: IContentView? = null

    var isLongPress: Boolean = false

    fun addBorderedView(
        attribute: ViewAttribute,
        withBorder: Boolean = true,
        keepRatio: Boolean = true,
        interactive: Boolean = true
    ) {
        val group = LabelViewGroup.sGroupRef?.get() ?: return
        val sizeRatio = Ref.FloatRef()
        // Half the group's scaleX, e.g. 0.5 at scale 1, passed boxed to the placement runnable as
        // the image size ratio.
        sizeRatio.element = group.scaleX / 2
        //创建新视图前，先清除之前的选择
        group.clearSelection(layoutListener)
        //创建选区
        val borderView = CustomBorderView(group.context, null, 0)
        val width = attribute.width
        val height = attribute.height
        borderView.rotation = attribute.rotationAngle
        //设定一下布局参数
        if (width > 0) {
            borderView.layoutParams = ViewGroup.LayoutParams(width, height)
        } else {
            // Without a positive width the view starts 150 px wide with wrap-content height; the
            // runnable later stores the measured size.
            borderView.layoutParams =
                ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        //首先设定为控件的填充方式☆重要！！！
        borderView.scaleType = ImageView.ScaleType.FIT_XY
        // A bordered view gets a fresh id written back into the attribute; otherwise it takes the
        // attribute's existing id.
        if (withBorder) {
            borderView.id = View.generateViewId()
            attribute.viewId = borderView.id
        } else {
            borderView.id = attribute.viewId
        }
        attribute.isSelect = false
        LabelViewGroup.sGroupRef?.get()?.let { touchGroup ->
            val touchListener = LabelTouchListener(this, touchGroup, 0)
            borderView.setOnTouchListener(touchListener)
        }
        group.addView(borderView)
        //控件添加到视图后，设置了控件的位置，就可以展示出来了
        val positionRunnable = ViewPlacementRunnable(
            borderView, attribute, true, withBorder, sizeRatio, keepRatio, interactive, group
        )
        // Posted so placement runs after addView and can read measured sizes; the attribute is
        // always registered on this path.
        borderView.post(positionRunnable)
    }

    fun updateBorderedView(attribute: ViewAttribute) {
        val fixedView = LabelViewGroup.sGroupRef?.get()?.getElementView(attribute.viewId)
        if (fixedView != null) {
            val imageView = fixedView as ImageView
            imageView.rotation = attribute.rotationAngle
            imageView.id = attribute.viewId
            //首先设定为控件的填充方式
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setBackgroundResource(0)
            imageView.x = attribute.xPosition
            imageView.y = attribute.yPosition
            //重新更新布局参数
            val params = imageView.layoutParams
            val width = attribute.width
            val height = attribute.height
            params.width = width
            params.height = height
            imageView.layoutParams = params
            //更新到属性集合中
            UtilFunctions.updateStoredAttribute(attribute)
        }
        // Runs even when no element matched: deselects, then removes handles before rebuilding
        // them.
        attribute.isSelect = false
        LabelViewGroup.sGroupRef?.get()?.removeHandles()
        LabelViewGroup.sGroupRef?.get()?.updateHandles()
    }

    companion object {
        /**
         * Forwards with keepRatio and interactive left true.
         */
        fun addBorderedView(content: BorderContentView, attribute: ViewAttribute, withBorder: Boolean): Unit = content.addBorderedView(attribute, withBorder)
    }
}
