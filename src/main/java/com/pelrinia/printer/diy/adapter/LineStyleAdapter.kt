/*
 * Supplies a WheelSelectorView with four rows, each a LineView whose line type is its position, 0
 * to 3. Rows draw with anti-aliasing off on a software layer, and applyScrollEffect recolours a
 * row from the start and end channel fields as the wheel reports its scroll percent.
 */
package com.pelrinia.printer.diy.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.view.LineView
import com.pelrinia.printer.diy.view.WheelSelectorView

class LineStyleAdapter : WheelSelectorView.WheelSelectorAdapter<WheelSelectorView.ViewHolder>() {
    var startRed = 0
    var startGreen = 0
    var startBlue = 0
    var endRed = 0
    var endGreen = 0
    var endBlue = 0
    /**
     * Alpha is always forced to 0xFF; the red, green and blue terms come from the channel fields,
     * which all start at 0, and from percent.
     */
    override fun applyScrollEffect(holder: RecyclerView.ViewHolder, percent: Float) {
        //渐变色
        val lineView = holder.itemView as LineView
        val r = (((endRed - startRed) * percent).toInt() and 0x00ff0000) + startRed
        val g = (((endGreen - startGreen) * percent).toInt() + startGreen) and  0x0000ff00
        val b = (((endBlue - startBlue) * percent).toInt() + startBlue) and  0x000000ff
        lineView.setColor(r or g or b or 0xFF000000.toInt())
    }



    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: WheelSelectorView.ViewHolder, position: Int) {
        val lineView = holder.itemView as LineView
        lineView.setLineType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): WheelSelectorView.ViewHolder {
        val lineView = LineView(parent.context)
        val paint = Paint()
        lineView.paint = paint
        paint.isAntiAlias = false //关闭抗锯齿
        lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) //关闭硬件加速
        // Set here and again in onBindViewHolder, so a reused row takes the type of its new
        // position.
        lineView.setLineType(position)
        // Each row is full width and 40dp tall.
        lineView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxFloat(40F).toInt())

        return ViewHolder(lineView)
    }

    internal class ViewHolder(itemView: View) : WheelSelectorView.ViewHolder(itemView)
}
