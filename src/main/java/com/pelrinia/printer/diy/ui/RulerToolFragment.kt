/*
 * Hosts the ruler tool screen: it binds view state plus click and scale handlers, restores the
 * on-screen ruler to the saved scale and attaches a print preview child fragment. getRulerScales
 * renders the ruler as a bitmap strip of millimetre ticks with centimetre labels, with every size
 * scaled through realDpm. Back presses pop the navigation back stack.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.PrinterUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentRulerToolBinding
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

class RulerToolFragment : ViewBindingFragment<FragmentRulerToolBinding>() {
    lateinit var mStates: RulerToolStates
    lateinit var printPreviewFragment: PrintPreviewFragment

    class RulerToolStates : StateHolder() {
        /**
         * Both defaults are the string "5"; onViewCreated parses scale as a float for the ruler
         * view.
         */
        val scale = State("5")
        val unit = State("5")
        private val printStatus = State(PrinterModelUtils.printerStatus)
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(RulerToolStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = RulerToolClickHandler(this)
            it.rulerToolCallback = RulerScaleHandler(this)
        }
    }

    // 绘制打印用的标尺图片
    fun getRulerScales(count: Int, realDpm: Float, printWidth: Int): List<Bitmap> {
        // Every length is a size divided by realDpm to give pixels, and i counts millimetres
        // (every tenth tick is a whole centimetre). With realDpm = 0.125 and count = 100, left =
        // 56, shortLine = 32 and longLine = 64, so the height is 56 + 64 + 800 = 920 px; the width
        // is printWidth.
        val bitmapWidth = printWidth

        val left = 7.0f / realDpm // 基准线与左侧的距离
        val shortLine = 4.0f / realDpm
        val longLine = shortLine * 2
        val totalHeight = left + longLine + count / realDpm
        // 四舍五入得到图片高度
        val roundedHeight = Math.round(totalHeight).toFloat()
        val bitmapHeight = roundedHeight.toInt()

        // 画上下两部分边框
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = false
            textSize = 3.528f / realDpm
            textAlign = Paint.Align.CENTER
        }

        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // 变化坐标系，到上下两部分的坐标系
        canvas.rotate(90f)
        // After the rotation and this shift, a drawing point (x, y) lands at bitmap (width − y,
        // x). Drawing x therefore runs down the bitmap height along the ruler, and drawing y runs
        // inward from the right edge.
        canvas.translate(0f, -bitmapWidth.toFloat())

        // Both stroke values are at least 1 px, and insetting the frame by the offset keeps its
        // stroke inside the bitmap.
        val strokeWidth = max(1f, 0.4f / realDpm) // 描边宽度
        val strokeOffset = max(1f, strokeWidth / 2) // 描边偏移量
        val rulerLength = bitmapHeight.toFloat()
        val rectHeight = 26 / realDpm
        val rectF = RectF(strokeOffset, strokeOffset, rulerLength - strokeOffset, rectHeight - strokeOffset)
        paint.strokeWidth = strokeWidth
        canvas.save()
        // The frame is drawn twice under clips, as a rounded rectangle for the start half and a
        // plain one for the far half, so only the corners at the start end are rounded.
        val half = rulerLength / 2
        canvas.clipRect(0f, 0f, half, rectHeight)
        val cornerRadius = 3f / realDpm
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(half, 0f, rulerLength, rectHeight)
        canvas.drawRect(rectF, paint)
        canvas.restore()

        // 画左侧竖线
        canvas.drawLine(left, 0f, left, rectHeight, paint)

        // 画圆点
        canvas.drawCircle(left / 2f, rectHeight / 2f, 2f / realDpm, paint)
        // 绘制标尺短线
        paint.strokeWidth = max(1f, 0.2f / realDpm) // 描边宽度
        val startX = left + shortLine
        // The loop is inclusive, giving count + 1 ticks. The last tick, at left + shortLine +
        // count/realDpm, leaves one shortLine of margin before the bitmap end: 920 − 888 = 32 in
        // the example.
        for (i in 0..count) {
            val x = i / realDpm + startX // 刻度的x坐标
            // 长线与短线下坐标点
            val lineEndY = when {
                // The ten test comes first, so i = 10 gets the long line and i = 15 gets the 1.5×
                // one.
                i % 10 == 0 -> longLine // 整厘米刻度
                i % 5 == 0 -> 1.5f * shortLine // 半厘米刻度
                else -> shortLine // 毫米刻度
            }
            paint.style = Paint.Style.STROKE
            canvas.drawLine(x, 0f, x, lineEndY, paint)

            // 为每根整厘米长线添加数字
            if (i % 10 == 0) {
                // 文字基线位于刻度线末端下方
                val textBaselineY = lineEndY - paint.fontMetrics.ascent

                // ascent is negative, so subtracting it puts the text top just below the tick end.
                // Labels are i / 10, so i = 30 draws "3", centred on the tick. The style goes back
                // to STROKE at the top of each loop turn.
                paint.style = Paint.Style.FILL
                canvas.drawText("${i / 10}", x, textBaselineY, paint)
            }
        }

        // Always a list of exactly one bitmap.
        return listOf(bitmap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.tool_ruler))

        // Posted to the view's queue so the saved scale is applied after the current setup, and a
        // null state falls back to 5.
        mBinding?.booheeRuler?.post {
            mBinding?.booheeRuler?.setCurrentScale(mStates.scale.get()?.toFloat() ?: 5f)
        }

        val printFragmentManager = childFragmentManager
        printPreviewFragment = PrintPreviewFragmentFactory.create(printFragmentManager, adapter = FragmentPrintBitmapAdapter(this, 3))

        // The callback is tied to the view lifecycle owner, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav().popBackStack()
                }
            }
        )
    }
}
