/*
 * Formats the element's timestamp with its date and/or time pattern and appends one ViewAttribute
 * with viewType 2 to the list given at construction. fontStyle entries are first folded into bold,
 * italic and underline flags; bold and italic become the numeric textStyle, while underline
 * travels separately as isPaintFlags. The formatted parts fill text, dateStr and timeStr, and
 * isDateOpen and isTimeOpen record which patterns were present. Position and size come from
 * DrawPrintBitmapUtil.getRotatedRect.
 */
package com.pelrinia.printer.util

import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.text.SimpleDateFormat
import app.viewattr.ViewAttribute

/**
 * 日期和时间文本元素属性函数。
 *
 * 按日期、时间格式格式化时间戳，生成视图属性，加入列表。
 */
internal class DateTextAttributeFunction(
    private val element: PrintTemplateBean.OneElement,
    private val viewAttributeList: MutableList<ViewAttribute>
) : (Float, Float, Float, Float) -> Unit {

    override operator fun invoke(contentLeft: Float, contentTop: Float, contentRight: Float, contentBottom: Float) {
        // 字符间隔
        val characterSpacing = element.characterSpacing ?: 0f

        // 行间距
        val lineSpaceRate: Float = element.lineSpacingAbsolute ?: 1f

        // The style names are joined as "Bold,Underline," so the checks below are case-sensitive
        // substring searches, and a single entry such as "BoldItalic" would set both flags.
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
        var bold_italic_underline = 0

        // The branches amount to three independent contains-checks: each flag is true exactly when
        // its word appears, and all stay false with no match. For example, ["Bold","Underline"]
        // gives textStyle 1 and isPaintFlags true.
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
            bold_italic_underline = 3
        } else if (font_i) {
            bold_italic_underline = 2
        } else if (font_b) {
            bold_italic_underline = 1
        }

        // The timestamp is read once, so the date and time parts are formatted from the same
        // value.
        val timeStamp = element.timestamp
        var task_time: String
        var task_date: String
        var task_date_time: String
        var applyToTime = false
        var applyToDate: Boolean
        // A pattern counts only when it is non-null and non-empty, so an empty pattern behaves
        // like a missing one.
        val hasDateFormat = element.dateFormat != null && element.dateFormat!!.isNotEmpty()
        val hasTimeFormat = element.timeFormat != null && element.timeFormat!!.isNotEmpty()
        // With both formats, content is the date part and the time part joined by a single space.
        // dateStr and timeStr keep the parts separately.
        if (hasDateFormat && hasTimeFormat) {
            applyToDate = true
            applyToTime = true
            // SimpleDateFormat built this way uses the JVM default locale and time zone, and its
            // constructor throws IllegalArgumentException for an invalid pattern.
            val formatter = SimpleDateFormat(element.dateFormat!!)
            val formatter1 = SimpleDateFormat(element.timeFormat!!)
            task_date = formatter.format(timeStamp)
            task_time = formatter1.format(timeStamp)
            task_date_time = "$task_date $task_time"
        } else if (hasDateFormat) {
            applyToDate = true
            task_time = ""
            val formatter = SimpleDateFormat(element.dateFormat!!)
            // With only a date pattern, text and dateStr hold the same string and timeStr is
            // empty; the time-only branch mirrors this with the date side empty.
            task_date_time = formatter.format(timeStamp)
            task_date = task_date_time
        } else if (hasTimeFormat) {
            applyToDate = false
            applyToTime = true
            val formatter1 = SimpleDateFormat(element.timeFormat!!)
            task_date_time = formatter1.format(timeStamp)
            task_time = task_date_time
            task_date = ""
        } else {
            // With neither pattern, text, dateStr and timeStr are all empty and both flags are
            // false, yet the entry is still appended.
            applyToDate = false
            task_date_time = ""
            task_date = task_date_time
            task_time = task_date
            applyToTime = false
        }

        val rect = DrawPrintBitmapUtil.getRotatedRect(element, contentLeft, contentTop, contentRight, contentBottom)

        // Width is rounded with Math.rint but height is truncated, so a 99.6 by 99.6 rect gives
        // width 100 and height 99. The text size defaults to 26 here, and a null alignment reaches
        // DrawPrintBitmapUtil.alignmentToGravity as "".
        viewAttributeList.add(
            ViewAttribute(
                text = task_date_time,
                width = Math.rint(rect.width().toDouble()).toFloat().toInt(),
                height = rect.height().toInt(),
                textSize = if (element.fontSize != null) Math.rint(CommonUtils.toPrintDots(element.fontSize!!).toDouble()).toFloat().toInt() else 26,
                textWordSpace = characterSpacing,
                textLineSpace = element.lineSpacing ?: 1f,
                lineSpacingAbsolute = lineSpaceRate,
                prefix = element.prefix ?: "",
                fontName = element.font ?: "",
                fontUrl = element.fontUrl ?: "",
                textAlignment = DrawPrintBitmapUtil.alignmentToGravity(element.alignment ?: ""),
                dateStr = task_date,
                timeStr = task_time,
                dateFormat = element.dateFormat ?: "",
                timeFormat = element.timeFormat ?: "",
                textStyle = bold_italic_underline,
                isDateOpen = applyToDate,
                isTimeOpen = applyToTime,
                isPaintFlags = font_u,
                rotationAngle = element.rotation ?: 0f,
                xPosition = rect.left,
                yPosition = rect.top,
                viewType = 2,
                isSelect = false,
                isLock = false
            )
        )
    }
}
