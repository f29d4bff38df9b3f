/*
 * Turns a plain text element into a ViewAttribute with viewType 0 and appends it to the list given
 * at construction. fontStyle names are reduced to bold, italic and underline flags; bold and
 * italic become textStyle, while underline goes to isPaintFlags. Size, spacing, font and alignment
 * are read from the element with defaults, and position and size come from
 * DrawPrintBitmapUtil.getRotatedRect.
 */
package com.pelrinia.printer.util

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import app.viewattr.ViewAttribute

/**
 * 样式文本元素属性函数。
 *
 * 根据元素设置和内容区域生成视图属性，加入列表。
 */
internal class StyledTextAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    /**
     * Each call appends one entry; no existing entry for this element is looked up or replaced.
     */
    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) {
        // Joining the names as "Italic,Underline," turns the checks below into case-sensitive
        // substring searches over the whole list, so the order of fontStyle and any repeated names
        // in it make no difference.
        var text = ""
        val curStyle = element.fontStyle ?: ArrayList<String>()
        if (curStyle.isNotEmpty()) {
            for (s in curStyle) {
                text = "$text$s,"
            }
        }
        var font_b = false
        var font_i = false
        var font_u = false
        var font_bold_italic_underline = 0

        // Each flag ends up true exactly when its word occurs. For ["Italic","Underline"] the
        // result is textStyle 2 with isPaintFlags true, and an empty or null list leaves textStyle
        // 0 with no underline.
        if (text.indexOf("Italic") != -1 && text.indexOf("Bold") != -1 && text.indexOf("Underline") != -1) {
            font_b = true
            font_i = true
            font_u = true
        } else if (text.indexOf("Italic") != -1 && text.indexOf("Bold") != -1) {
            font_b = true
            font_i = true
            font_u = false
        } else if (text.indexOf("Italic") != -1 && text.indexOf("Underline") != -1) {
            font_b = false
            font_i = true
            font_u = true
        } else if (text.indexOf("Bold") != -1 && text.indexOf("Underline") != -1) {
            font_b = true
            font_i = false
            font_u = true
        } else if (text.indexOf("Italic") != -1) {
            font_b = false
            font_i = true
            font_u = false
        } else if (text.indexOf("Bold") != -1) {
            font_b = true
            font_i = false
            font_u = false
        } else if (text.indexOf("Underline") != -1) {
            font_b = false
            font_i = false
            font_u = true
        }

        // 字体样式：0 常规，1 粗体，2 斜体，3 粗斜体；下划线单独传递
        if (font_b && font_i) {
            font_bold_italic_underline = 3
        } else if (font_i) {
            font_bold_italic_underline = 2
        } else if (font_b) {
            font_bold_italic_underline = 1
        }

        // 字符间隔
        val characterSpacing = element.characterSpacing ?: 0f

        // 字号
        val size: Int = if (element.fontSize != null) Math.rint(CommonUtils.toPrintDots(element.fontSize!!).toDouble()).toFloat().toInt()
        else 26

        // 行间距
        val lineSpaceRate: Float = element.lineSpacingAbsolute ?: 1f

        // Character spacing defaults to 0f, both line spacing values default to 1f, and the font
        // size defaults to 26 when fontSize is null. A fontSize whose dots value is 13.5 rounds to
        // 14 with Math.rint.
        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // Width is rounded to the nearest integer but height is truncated. A width of 40.5 yields
        // 40, because rint sends ties to even, and 40.7 yields 41. Null content, font, fontUrl and
        // alignment all become "".
        viewAttributeList.add(
            ViewAttribute(
                text = element.content ?: "",
                width = Math.rint(rect.width().toDouble()).toFloat().toInt(),
                height = rect.height().toInt(),
                textSize = size,
                textWordSpace = characterSpacing,
                textLineSpace = element.lineSpacing ?: 1f,
                lineSpacingAbsolute = lineSpaceRate,
                textStyle = font_bold_italic_underline,
                fontName = element.font ?: "",
                fontUrl = element.fontUrl ?: "",
                textAlignment = DrawPrintBitmapUtil.alignmentToGravity(element.alignment ?: ""),
                isPaintFlags = font_u,
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 0,
                isSelect = false,
                isLock = false
            )
        )
    }
}
