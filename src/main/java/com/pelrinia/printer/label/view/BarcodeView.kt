/*
 * Draws a one-dimensional barcode as a custom Android view. The content is normalized (ASCII only,
 * with a check digit or Codabar start and stop characters added) and a ZXing writer turns it into
 * a row of modules, one Boolean each, which onDraw paints as vertical lines one module wide.
 * onMeasure derives the module width from barcodeWidth and the module count plus extra widths
 * reported by BarcodeFormats. Those same widths decide where the readable characters sit and which
 * bars are shortened to make room for them inside barcodeHeight. Every setter runs encodeContent
 * before the refresh helpers, because those helpers read moduleArray and the normalized content
 * length, and then requests layout or a redraw.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.core.BarcodeFormats
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEReader
import com.google.zxing.oned.UPCEWriter
import java.util.Comparator
import kotlin.math.ceil
import kotlin.math.max

@Suppress("unused")
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * 条码的默认尺寸
     */
    var barcodeWidth = 500
    /**
     * Covers bars and text together: onDraw takes the text's share out of the bar length rather
     * than adding height.
     */
    var barcodeHeight = 100

    /** 内容的宽度 */
    var contentWidth = 0

    /**
     * Set by refreshTextHeight with 10 pixels of padding; onDraw recomputes its own text height
     * from the font metrics and does not read this field.
     */
    var textHeight = 0

    /**
     * One entry per module, true where a bar is drawn; lateinit, so it must be filled by
     * encodeContent before getTotalModuleCount, onMeasure or onDraw run.
     */
    private lateinit var moduleArray: BooleanArray

    /**
     * After encodeContent this holds the normalized text, which can be longer than what the caller
     * passed.
     */
    private var content = "1234567"

    /**
     * Pixels per module; it stays 0 until the first onMeasure, so any width derived from it before
     * layout comes out as 0.
     */
    private var moduleWidth = 0f

    private var format: BarcodeFormat = BarcodeFormat.CODE_128

    /**
     * Pixel width available to one printed character; setFontSize refuses any size whose widest
     * glyph exceeds it.
     */
    private var charWidth: Float = 0f

    /**
     * 0 draws no text, 1 puts text above the bars, and any other value (the default 2) puts it
     * below.
     */
    private var textPosition = 2

    private val textPaint = TextPaint()

    /**
     * Runs after the properties declared above it are set, so encodeContent sees the default
     * content and CODE_128 and moduleArray is ready before the first measure.
     */
    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = 16f
        textPaint.textAlign = Paint.Align.CENTER
        encodeContent()
    }

    /**
     * moduleArray.size plus the two extra widths from BarcodeFormats; onMeasure divides
     * barcodeWidth by this count to get moduleWidth.
     */
    private fun getTotalModuleCount(): Int {
        var total = moduleArray.size
        total += BarcodeFormats.getTrailingWidth(format)
        total += BarcodeFormats.getCenterOffset(format)
        return total
    }

    /** 一个数字或字母等字符所占模块数量的宽度 */
    fun refreshCharWidth() {
        // outerOffset collects widths outside the encoded modules, and totalOffset collects
        // non-character modules inside them.
        var outerOffset = BarcodeFormats.getTrailingWidth(format)
        outerOffset += BarcodeFormats.getCenterOffset(format)
        var totalOffset = BarcodeFormats.getMiddleOffset(format)
        totalOffset += BarcodeFormats.getLeadingWidth(format)
        totalOffset += BarcodeFormats.getSupplementOffset(format)
        when {
            // With no offsets at all, the whole barcodeWidth is split evenly across the
            // characters.
            outerOffset == 0 && totalOffset == 0 ->
                charWidth = barcodeWidth.toFloat() / content.length
            else -> {
                // Drops one character for EAN/UPC and one more for UPC, so that only characters
                // printed over the data modules are counted.
                var charCount = content.length
                if (BarcodeFormats.isEanOrUpc(format))
                    charCount -= 1
                if (BarcodeFormats.isUpc(format))
                    charCount -= 1
                // For example, 95 modules with offsets summing to 11, a module width of 2 and 12
                // counted characters give (95 - 11) * 2 / 12 = 14 pixels per character.
                charWidth = (moduleArray.size - totalOffset) * moduleWidth / charCount
            }
        }
    }

    /** 文本的高度 */
    private fun refreshTextHeight() {
        val metrics = textPaint.fontMetrics
        // ascent is negative, so descent - ascent is the line height; ascent -15 and descent 4.2
        // give ceil(10 + 19.2) = 30.
        textHeight = ceil(10 + (metrics.descent - metrics.ascent)).toInt()
    }

    /**
     * Finds the smallest width at which each printed character fits over its share of modules, and
     * widens barcodeWidth to at least that.
     */
    private fun refreshMinWidth() {
        contentWidth = moduleArray.size
        var outerOffset = BarcodeFormats.getTrailingWidth(format)
        outerOffset += BarcodeFormats.getCenterOffset(format)
        var totalOffset = BarcodeFormats.getMiddleOffset(format)
        totalOffset += BarcodeFormats.getLeadingWidth(format)
        totalOffset += BarcodeFormats.getSupplementOffset(format)
        // split("") also yields empty strings, which measure 0, so the max is the widest single
        // glyph; widths are compared by their whole-pixel part.
        val textWidth = content
            .split("")
            .stream()
            .map { textPaint.measureText(it) }
            .max(Comparator.comparingInt<Float> { it.toInt() })
            .get()
        when {
            // In this branch the module count and the text row width are compared directly.
            outerOffset == 0 && totalOffset == 0 ->
                contentWidth = max(contentWidth, ceil(content.length * textWidth).toInt())
            else -> {
                var charCount = content.length
                if (BarcodeFormats.isEanOrUpc(format))
                    charCount -= 1
                if (BarcodeFormats.isUpc(format))
                    charCount -= 1
                val textTotal = charCount * textWidth
                // Scales the text width from the data modules up to the full barcode: 12 glyphs of
                // 10 pixels over 84 data modules in 106 total modules gives ceil(120 / 84 * 106) =
                // 152.
                contentWidth = ceil(textTotal / (moduleArray.size - totalOffset) *
                        (moduleArray.size + outerOffset)).toInt()
            }
        }
        // barcodeWidth only ever grows here, so a smaller font never shrinks the view through this
        // method.
        barcodeWidth = max(contentWidth, barcodeWidth)
    }

    private fun encodeContent() {
        // 只保留ASCII字符
        val filteredContent = content.filter { it < '\u0080' }
        // Characters from U+0080 upward are dropped before any length check, so the lengths below
        // count ASCII characters only.
        content = filteredContent
        // EAN and UPC content shorter than its full length gets the check digit appended, and
        // full-length content is kept as given.
        content = when (format) {
            BarcodeFormat.EAN_8 ->
                if (content.length < 8)
                    content + BarcodeFormats.computeCheckDigit(content)
                else
                    content
            BarcodeFormat.EAN_13 ->
                if (content.length < 13)
                    content + BarcodeFormats.computeCheckDigit(content)
                else
                    content
            BarcodeFormat.UPC_A ->
                if  (content.length < 12)
                    content + BarcodeFormats.computeCheckDigit(content)
                else
                    content
            BarcodeFormat.UPC_E ->
                if (content.length < 8) {
                    // The UPC-E check digit is computed on the UPC-A expansion that ZXing's
                    // UPCEReader produces.
                    content + BarcodeFormats.computeCheckDigit(UPCEReader.convertUPCEtoUPCA(content))
                } else
                    content
            // Codabar needs a start and a stop character: any end not already one of the first
            // four letters gets letters[0] added.
            BarcodeFormat.CODABAR -> {
                val letters = BarcodeFormats.letters
                var flag: Boolean
                // This branch's value is what the outer when assigns back to content; "5" becomes
                // letters[0] + "5" + letters[0].
                if (content.length < 2)
                    letters[0] + content + letters[0]
                else {
                    val start = content[0]
                    // 起止符只在前4个字符中查找
                    flag = (0 until 4).any { letters[it] == start }
                    content = if (flag) content else letters[0] + content
                    val stop = content[content.length - 1]
                    flag = (0 until 4).any { letters[it] == stop }
                    content = if (flag) content else content + letters[0]
                    content
                }
            }
            else -> content
        }
        // UPC-A is encoded as EAN-13 with a leading 0. Nothing here catches an exception from the
        // writers, so content they reject surfaces at the caller.
        moduleArray = when (format) {
            BarcodeFormat.CODE_39 ->
                Code39Writer().encode(content)
            BarcodeFormat.UPC_A ->
                EAN13Writer().encode("0" + content)
            BarcodeFormat.EAN_13 ->
                EAN13Writer().encode(content)
            BarcodeFormat.EAN_8 ->
                EAN8Writer().encode(content)
            BarcodeFormat.UPC_E ->
                UPCEWriter().encode(content)
            BarcodeFormat.CODABAR ->
                CodaBarWriter().encode(content)
            BarcodeFormat.CODE_128 ->
                Code128Writer().encode(content, null)
            else ->
                // If an unsupported format is requested, a sensible default is used
                Code128Writer().encode(content, null)
        }
    }

    /**
     * 设置需要展示的内容和条码的格式
     */
    fun setContentAndFormat(content: String, format: BarcodeFormat) {
        // barcodeWidth is first set to the current moduleWidth times the new module count, so the
        // module size carries over to the new content before refreshMinWidth widens it for the
        // text.
        this.content = content
        this.format = format
        encodeContent()
        val totalModuleCount = getTotalModuleCount()
        barcodeWidth = ceil(moduleWidth * totalModuleCount).toInt()
        refreshMinWidth()
        refreshCharWidth()
        requestLayout()
    }

    fun setFontSize(textSize: Float): Boolean {
        // Returns whether the size was applied; a smaller or equal size is always accepted.
        val oldSize = textPaint.textSize
        // Shrinking only asks for a redraw, so charWidth and the measured size keep their earlier
        // values.
        if (textSize <= oldSize) {
            if (textSize != oldSize) {
                textPaint.textSize = textSize
                refreshMinWidth()
                refreshTextHeight()
                invalidate()
            }
            return true
        } else {
            // The larger size is applied on trial so that measureText reports widths at that size.
            textPaint.textSize = textSize
            val textWidth = content
                .split("")
                .stream()
                .map { textPaint.measureText(it) }
                .max(Comparator.comparingInt<Float> { it.toInt() })
                .get()
            // On failure the old size is restored before returning false, leaving the paint
            // unchanged.
            if (textWidth <= charWidth) {
                refreshMinWidth()
                refreshTextHeight()
                invalidate()
                return true
            } else
                textPaint.textSize = oldSize
            return false
        }
    }

    fun configure(
        width: Int, height: Int,
        content: String,
        format: BarcodeFormat,
        textPosition: Int, fontSize: Int
    ) {
        // The width passed in is a starting value: refreshMinWidth may enlarge it to fit the text.
        // charWidth is computed with the previous moduleWidth until onMeasure recomputes both.
        this.barcodeWidth = width
        this.barcodeHeight = height
        this.content = content
        this.format = format
        this.textPosition = textPosition
        textPaint.textSize = fontSize.toFloat()
        // Must run before the refresh calls, which read the new moduleArray and normalized
        // content.
        encodeContent()
        refreshMinWidth()
        refreshCharWidth()
        refreshTextHeight()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bars are drawn without anti-aliasing and with a stroke width of one module, so each true
        // module becomes one solid column.
        textPaint.isAntiAlias = false
        textPaint.strokeWidth = moduleWidth

        val height = measuredHeight

        val middleOffset = BarcodeFormats.getMiddleOffset(format)
        val leadingWidth = BarcodeFormats.getLeadingWidth(format)
        val supplementOffset = BarcodeFormats.getSupplementOffset(format)
        // Modules left after removing the non-character offsets; divideTotal splits them into two
        // halves when leadingWidth is nonzero.
        var centerSize = moduleArray.size - middleOffset - leadingWidth - supplementOffset

        // 每一半数据区的模块数量
        val divideTotal = if (leadingWidth > 0) centerSize / 2 else centerSize

        // The extra half module centres each stroke in its column, because drawLine strokes
        // symmetrically around x.
        var left = (0 + BarcodeFormats.getTrailingWidth(format) + 0.5f) * moduleWidth
        // 绘制模块
        for (i in moduleArray.withIndex()) {
            if (i.value) {
                var bottom = height.toFloat()
                // Each bar gives up the full text height, or one third of it outside the two data
                // halves, so the guard bars stand longer.
                if (textPosition != 0) {
                    val metrics = textPaint.fontMetrics
                    var descent = metrics.descent - metrics.ascent
                    // 数据区以外的模块只让出三分之一的文本高度
                    if (i.index < middleOffset
                        || i.index >= middleOffset + divideTotal) {
                        // With all offsets 0, divideTotal equals the array size and every index
                        // falls in the first half, so every bar is shortened by the full text
                        // height.
                        if (i.index < moduleArray.size - supplementOffset - divideTotal
                            || i.index >= moduleArray.size - supplementOffset) {
                            descent /= 3f
                        }
                    }
                    bottom -= descent
                }
                // Position 1 starts the bars at the text height and runs them down to the view
                // bottom, leaving the top strip for text.
                if (textPosition == 1)
                    canvas.drawLine(left, height - bottom, left, height.toFloat(), textPaint)
                else
                    canvas.drawLine(left, 0f, left, bottom, textPaint)
            }
            left += moduleWidth
        }

        // 绘制文本
        if (textPosition != 0) {
            // The text uses the anti-alias choice from setTextAntiAliasEnable and a zero stroke,
            // undoing the bar settings above.
            textPaint.isAntiAlias = textAntiAlias
            textPaint.strokeWidth = 0f
            val width = measuredWidth
            val height = measuredHeight
            val totalOffset = middleOffset + leadingWidth + supplementOffset
            val metrics = textPaint.fontMetrics
            val descent = metrics.descent
            val textHeight = descent - metrics.ascent
            // The baseline is -ascent when the text is on top, so the glyph tops touch y = 0;
            // otherwise it is height - descent, so the descenders touch the bottom.
            val textBottom: Float = if (textPosition == 1) textHeight - descent else height - descent
            var textLeft: Float
            if (totalOffset != 0) {
                // textAlign is CENTER, so every x below is the centre of a glyph.
                val hasGuard = BarcodeFormats.isEanOrUpc(format)
                val hasChecksum = BarcodeFormats.isUpc(format)
                centerSize = moduleArray.size - totalOffset
                var loopCount = content.length
                if (hasGuard)
                    loopCount -= 1
                if (hasChecksum)
                    loopCount -= 1
                val charWidth = centerSize * moduleWidth / loopCount
                // For 13 characters with a guard and no checksum, loopCount is 12 and halfIndex is
                // 7: character 0 sits outside the bars, then 1 to 6, the gap, and 7 to 12.
                var halfIndex = loopCount / 2
                if (hasGuard)
                    ++halfIndex
                val leading = BarcodeFormats.getTrailingWidth(format) * moduleWidth
                var i = 0
                if (hasGuard) {
                    // The first character is centred half a character width left of where the
                    // modules start, in the space left of the bars.
                    textLeft = leading - charWidth / 2
                    canvas.drawText(content[0].toString(), textLeft, textBottom, textPaint)
                    i = 1
                }
                textLeft = charWidth / 2 + middleOffset * moduleWidth + leading
                // After halfIndex characters the centre gap of leadingWidth modules is skipped;
                // with a checksum the loop stops before the last character.
                while (i < content.length) {
                    canvas.drawText(content[i].toString(), textLeft, textBottom, textPaint)
                    textLeft += charWidth
                    i++
                    if (leadingWidth > 0 && i == halfIndex) {
                        textLeft += leadingWidth * moduleWidth
                    }
                    if (hasChecksum && i == content.length - 1) {
                        break
                    }
                }
                // The final character is placed supplementOffset modules beyond the last slot.
                if (hasChecksum) {
                    textLeft += supplementOffset * moduleWidth
                    canvas.drawText(content[i].toString(), textLeft, textBottom, textPaint)
                }
            } else {
                // 获取最宽的字符的宽度
                val maxTextWidth = content
                    .split("")
                    .stream()
                    .map { textPaint.measureText(it) }
                    .max(Comparator.comparingInt<Float> { it.toInt() })
                    .get()
                // 如果最宽的字符宽度比5个模块的宽度小的话，那就使用5个模块的宽度
                val widthLimit = max(maxTextWidth, moduleWidth * 5)
                // This is the centre of the first slot of a row of n slots, centred in the width:
                // width 300, 7 slots of 10 give 120, so the row spans 115 to 185.
                textLeft = (width - content.length * widthLimit + widthLimit) / 2
                var i = 0
                while (i < content.length) {
                    canvas.drawText(content[i].toString(), textLeft, textBottom, textPaint)
                    textLeft += widthLimit
                    i++
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(barcodeWidth, barcodeHeight)
        // The measure specs are ignored. Dividing by the total count gives 500 / 95 ≈ 5.26 pixels,
        // and the lower bound of 1 keeps every bar at least one pixel wide even when barcodeWidth
        // is smaller than the module count.
        moduleWidth = max(1f, barcodeWidth.toFloat() / getTotalModuleCount())
        refreshCharWidth()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only one listener is kept; each set replaces the previous one.
        viewSizeChangeListener?.invoke()
    }

    private var viewSizeChangeListener: (() -> Unit)? = null

    fun setOnViewSizeChangeListener(listener: () -> Unit) {
        viewSizeChangeListener = listener
    }

    private var textAntiAlias = true

    fun setTextAntiAliasEnable(enable: Boolean) {
        // Affects only the text; the bars are always drawn without anti-aliasing.
        textAntiAlias = enable
        invalidate()
    }

    fun setTextPosition(position: Int) {
        // No remeasure is needed, because the text shares barcodeHeight with the bars.
        textPosition = position
        invalidate()
    }
}
