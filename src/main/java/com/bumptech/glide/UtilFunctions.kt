/*
 * Static helpers with no state of their own: little-endian int packing, argument and index checks
 * that build their own error messages, logging that is gated by Log.isLoggable under a "TRuntime."
 * tag prefix, distance and fit-center geometry, and label-editor helpers for ViewAttribute values.
 * The one piece of outside shared state is LabelViewGroup.sAttributes, which updateStoredAttribute
 * changes in place, while copyAttribute builds a separate object instead. The index checks call
 * one another: checkPositionIndexes passes bad start or end values to badPositionIndex, and all
 * message text goes through FileBitmapFunctions.lenientFormat. Every function is @JvmStatic, so
 * Java callers reach it without going through INSTANCE.
 */
package com.bumptech.glide

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import app.viewattr.ViewAttribute
import com.google.firebase.sessions.ProcessDetails
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.label.view.LabelViewGroup
import kotlin.math.sqrt

object UtilFunctions {
    // Stores value as four little-endian bytes starting at offset.
    @JvmStatic
    fun writeIntLE(value: Int, offset: Int, dst: ByteArray) {
        // toByte keeps only the low 8 bits of each shifted value, so 0x12345678 at offset 0 is
        // stored as 78 56 34 12. The bytes are written in order, so an offset within three bytes
        // of the end writes some bytes before the out-of-bounds exception.
        dst[offset] = value.toByte()
        dst[offset + 1] = (value ushr 8).toByte()
        dst[offset + 2] = (value ushr 16).toByte()
        dst[offset + 3] = (value ushr 24).toByte()
    }

    // Reads a little-endian int starting at offset.
    @JvmStatic
    fun readIntLE(offset: Int, src: ByteArray): Int {
        // The "and 255" masks undo sign extension from Byte to Int; without them a byte such as
        // 0x80 would become -128 and its ORed high bits would corrupt the result. It is the
        // inverse of writeIntLE: bytes 78 56 34 12 give 0x12345678, and FF FF FF FF gives -1.
        return ((src[offset].toInt() and 255) or ((src[offset + 1].toInt() and 255) shl 8) or ((src[offset + 2].toInt() and 255) shl 16)
                or ((src[offset + 3].toInt() and 255) shl 24))
    }

    /**
     * Only builds the text and compares nothing; the bracket and parenthesis show a half-open
     * range, and null bounds print as "null" through the string template.
     */
    @JvmStatic
    fun emptyRangeMessage(start: Number?, end: Number?): String {
        return "Random range is empty: [$start, $end)."
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
        // The range is inclusive at both ends, so 2 and 36 pass; radix 1 or 37 throws
        // IllegalArgumentException, with the range printed as 2..36.
        require(IntRange(2, 36).contains(radix)) { "radix $radix was not in valid range ${IntRange(2, 36)}" }
    }

    // Copies the attribute; barcodeTextPosition is left at its default value.
    @JvmStatic
    fun copyAttribute(oldAttribute: ViewAttribute): ViewAttribute {
        // viewId is copied too, so the copy matches the same stored attribute in updateStoredAttribute.
        return ViewAttribute(
            text = oldAttribute.text,
            width = oldAttribute.width,
            height = oldAttribute.height,
            textSize = oldAttribute.textSize,
            textWordSpace = oldAttribute.textWordSpace,
            textLineSpace = oldAttribute.textLineSpace,
            lineSpacingAbsolute = oldAttribute.lineSpacingAbsolute,
            shapeIsFill = oldAttribute.shapeIsFill,
            shapeType = oldAttribute.shapeType,
            shapeBorderStyle = oldAttribute.shapeBorderStyle,
            shapeBorderWidthMM = oldAttribute.shapeBorderWidthMM,
            lineIntervals = oldAttribute.lineIntervals,
            lineWidthMM = oldAttribute.lineWidthMM,
            pictureFilter = oldAttribute.pictureFilter,
            pictureContrast = oldAttribute.pictureContrast,
            borderSrc = oldAttribute.borderSrc,
            codeFormat = oldAttribute.codeFormat,
            codeType = oldAttribute.codeType,
            prefix = oldAttribute.prefix,
            picturePath = oldAttribute.picturePath,
            isDate = oldAttribute.isDate,
            isTime = oldAttribute.isTime,
            dateStr = oldAttribute.dateStr,
            timeStr = oldAttribute.timeStr,
            dateFormat = oldAttribute.dateFormat,
            timeFormat = oldAttribute.timeFormat,
            textStyle = oldAttribute.textStyle,
            fontName = oldAttribute.fontName,
            fontUrl = oldAttribute.fontUrl,
            textAlignment = oldAttribute.textAlignment,
            isPaintFlags = oldAttribute.isPaintFlags,
            rotationAngle = oldAttribute.rotationAngle,
            xPosition = oldAttribute.xPosition,
            yPosition = oldAttribute.yPosition,
            viewId = oldAttribute.viewId,
            viewType = oldAttribute.viewType,
            isSelect = oldAttribute.isSelect,
            isDelete = oldAttribute.isDelete,
            isLock = oldAttribute.isLock,
            clearList = oldAttribute.clearList,
            isClear = oldAttribute.isClear,
            isExcel = oldAttribute.isExcel,
            excelKey = oldAttribute.excelKey,
            position = oldAttribute.position,
            isDateOpen = oldAttribute.isDateOpen,
            isTimeOpen = oldAttribute.isTimeOpen,
            setDateStr = oldAttribute.setDateStr,
            setTimeStr = oldAttribute.setTimeStr,
            isInverse = oldAttribute.isInverse,
            edgeInsets = oldAttribute.edgeInsets,
            isRatio = oldAttribute.isRatio
        )
    }

    /**
     * Prefixes the tag with "TRuntime." and formats the message only when debug logging is enabled
     * for that prefixed tag, so disabled logging costs no formatting.
     */
    @JvmStatic
    fun logDebug(tag: String, message: String, arg: Any?) {
        // This local hides the parameter, so both the check and the log call use the prefixed
        // name.
        val tag = "TRuntime.$tag"
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // The message is a format string with a single argument; a second specifier makes
            // String.format throw MissingFormatArgumentException.
            Log.d(tag, String.format(message, arg))
        }
    }

    /**
     * Euclidean distance between two points: (3, 4) and (0, 0) give 5.
     */
    @JvmStatic
    fun distance(pressedX: Float, pressedY: Float, x: Float, y: Float): Float {
        // The differences are widened to Double before squaring, so the sum of squares keeps its
        // precision.
        val dx = (pressedX - x).toDouble()
        val dy = (pressedY - y).toDouble()
        return sqrt(dy * dy + dx * dx).toFloat()
    }

    @JvmStatic
    fun intDistance(pressedX: Int, pressedY: Int, x: Int, y: Int): Float {
        // The subtraction is done in Int before widening, so a difference outside the Int range
        // wraps; the squaring is done in Double and cannot overflow.
        val dx = (pressedX - x).toDouble()
        val dy = (pressedY - y).toDouble()
        return sqrt(dy * dy + dx * dx).toFloat()
    }

    /**
     * Same tag prefix and gating as logDebug, but at error level, and the message is passed
     * unformatted with the exception.
     */
    @JvmStatic
    fun logError(tag: String, message: String?, e: Exception?) {
        val tag = "TRuntime.$tag"
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e)
        }
    }

    // Compares two chars, optionally ignoring case.
    @JvmStatic
    fun charEquals(char: Char, char2: Char, ignoreCase: Boolean): Boolean {
        // Identical chars match at once; when case counts, any difference means no match.
        return if (char == char2) {
            true
        } else if (!ignoreCase) {
            false
        } else {
            // 'a' and 'A' both map to 'A' here and so match.
            val upperCase = char.uppercaseChar()
            val upperCase2 = char2.uppercaseChar()
            // The second test catches chars whose uppercase forms differ but which share a
            // lowercase form.
            if (upperCase == upperCase2 ||
                upperCase.lowercaseChar() == upperCase2.lowercaseChar()
            ) {
                true
            } else {
                false
            }
        }
    }

    // Lists the running processes that share this app's uid.
    @JvmStatic
    internal fun getAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
        // The uid is the filter key, and the process name marks which entry is the app's main
        // process.
        val uid = context.getApplicationInfo().uid
        val processName = context.getApplicationInfo().processName
        // A failed cast gives null, and a null manager or a null process list both lead to an
        // empty result rather than an exception.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val appProcesses = activityManager?.runningAppProcesses ?: arrayListOf<RunningAppProcessInfo>()
        // Keeps every running process with this uid, which can be more than one.
        val list = appProcesses.filter {
            it.uid == uid
        }.map {
            // The last argument is true only for the process whose name equals the application's
            // process name.
            ProcessDetails(
                it.processName,
                it.pid,
                it.importance,
                it.processName == processName
            )
        }
        // Wrapped because map returns a List while the declared return type is ArrayList.
        return ArrayList(list)
    }

    // Scales the source size down to fit the bounds and centers it inside them.
    @JvmStatic
    fun fitCenterRect(srcWidth: Int, srcHeight: Int, maxWidth: Int, maxHeight: Int): Rect {
        val widthRatio: Double
        val heightRatio: Double
        // A ratio is computed only when the source exceeds the bound; infinity marks a dimension
        // that already fits, so the source is never scaled up.
        if (maxWidth < srcWidth) {
            widthRatio = maxWidth.toDouble() / srcWidth
        } else {
            widthRatio = Double.POSITIVE_INFINITY
        }
        if (maxHeight < srcHeight) {
            heightRatio = maxHeight.toDouble() / srcHeight
        } else {
            heightRatio = Double.POSITIVE_INFINITY
        }
        val scaledWidth: Double
        val scaledHeight: Double
        // When both dimensions fit, the source size is kept unchanged.
        if ((widthRatio == Double.POSITIVE_INFINITY) && (heightRatio == Double.POSITIVE_INFINITY)) {
            scaledHeight = srcHeight.toDouble()
            scaledWidth = srcWidth.toDouble()
        } else if (widthRatio <= heightRatio) {
            scaledWidth = maxWidth.toDouble()
            scaledHeight = srcHeight * scaledWidth / srcWidth
        } else {
            // For a 100x400 source and 200x200 bounds, height is the tighter dimension, so the
            // size becomes 50x200.
            scaledHeight = maxHeight.toDouble()
            scaledWidth = srcWidth * scaledHeight / srcHeight
        }
        val boundsWidth: Double = maxWidth.toDouble()
        val left: Int
        val top: Int
        // Width fills the bounds, so only the vertical offset is centered: 200x100 in 200x200 gets
        // top 50, giving Rect(0, 50, 200, 150).
        if (scaledWidth == boundsWidth) {
            left = 0
            top = Math.round((maxHeight - scaledHeight) / 2.0).toInt()
        } else if (scaledHeight == maxHeight.toDouble()) {
            left = Math.round((boundsWidth - scaledWidth) / 2.0).toInt()
            top = 0
        } else {
            left = Math.round((boundsWidth - scaledWidth) / 2.0).toInt()
            top = Math.round((maxHeight - scaledHeight) / 2.0).toInt()
        }
        // Ceil rounds a fractional scaled size up, so 66.67 becomes 67 pixels, measured from the
        // rounded left and top.
        return Rect(left, top, Math.ceil(scaledWidth).toInt() + left, Math.ceil(scaledHeight).toInt() + top)
    }

    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean {
        return (uri != null) && ("content" == uri.scheme) && ("media" == uri.authority)
    }

    // Copies every property onto the stored attribute with the same view id.
    @JvmStatic
    fun updateStoredAttribute(oldAttribute: ViewAttribute) {
        // Entries are changed in place, so anything holding a matched entry sees the new values.
        for (attr in LabelViewGroup.sAttributes) {
            // Every stored attribute with a matching viewId is updated, not just the first one. If
            // none matches, nothing changes. Unlike copyAttribute, this also copies barcodeTextPosition.
            if (attr.viewId == oldAttribute.viewId) {
                attr.text = oldAttribute.text
                attr.textSize = oldAttribute.textSize
                attr.width = oldAttribute.width
                attr.height = oldAttribute.height
                attr.textLineSpace = oldAttribute.textLineSpace
                attr.textWordSpace = oldAttribute.textWordSpace
                attr.prefix = oldAttribute.prefix
                attr.isDate = oldAttribute.isDate
                attr.isTime = oldAttribute.isTime
                attr.textStyle = oldAttribute.textStyle
                attr.textAlignment = oldAttribute.textAlignment
                attr.isPaintFlags = oldAttribute.isPaintFlags
                attr.rotationAngle = oldAttribute.rotationAngle
                attr.xPosition = oldAttribute.xPosition
                attr.yPosition = oldAttribute.yPosition
                // The branch is entered only when the ids are equal, so this assigns the same
                // value again.
                attr.viewId = oldAttribute.viewId
                attr.isLock = oldAttribute.isLock
                attr.isSelect = oldAttribute.isSelect
                attr.isDelete = oldAttribute.isDelete
                attr.isClear = oldAttribute.isClear
                attr.clearList = oldAttribute.clearList
                attr.viewType = oldAttribute.viewType
                attr.codeFormat = oldAttribute.codeFormat
                attr.codeType = oldAttribute.codeType
                attr.barcodeTextPosition = oldAttribute.barcodeTextPosition
                attr.borderSrc = oldAttribute.borderSrc
                attr.picturePath = oldAttribute.picturePath
                attr.pictureContrast = oldAttribute.pictureContrast
                attr.pictureFilter = oldAttribute.pictureFilter
                attr.shapeBorderWidthMM = oldAttribute.shapeBorderWidthMM
                attr.shapeType = oldAttribute.shapeType
                attr.shapeBorderStyle = oldAttribute.shapeBorderStyle
                attr.shapeIsFill = oldAttribute.shapeIsFill
                attr.lineIntervals = oldAttribute.lineIntervals
                attr.lineWidthMM = oldAttribute.lineWidthMM
                attr.isExcel = oldAttribute.isExcel
                attr.dateFormat = oldAttribute.dateFormat
                attr.timeFormat = oldAttribute.timeFormat
                attr.fontName = oldAttribute.fontName
                attr.fontUrl = oldAttribute.fontUrl
                attr.excelKey = oldAttribute.excelKey
                attr.position = oldAttribute.position
                attr.dateStr = oldAttribute.dateStr
                attr.timeStr = oldAttribute.timeStr
                attr.isDateOpen = oldAttribute.isDateOpen
                attr.isTimeOpen = oldAttribute.isTimeOpen
                attr.setDateStr = oldAttribute.setDateStr
                attr.setTimeStr = oldAttribute.setTimeStr
                attr.lineSpacingAbsolute = oldAttribute.lineSpacingAbsolute
                attr.isInverse = oldAttribute.isInverse
                attr.edgeInsets = oldAttribute.edgeInsets
                attr.isRatio = oldAttribute.isRatio
            }
        }
    }

    // Rounds half away from zero.
    @JvmStatic
    fun roundHalfAway(f: Float): Int {
        // 2.5 becomes 3 and -2.5 becomes -3, while -2.4 becomes -2.9, which toInt truncates to -2.
        // NaN gives 0, and values outside the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
        return (f + (if (f < 0.0f) -0.5f else 0.5f)).toInt()
    }

    // Shows the sample image with the given filter applied.
    @JvmStatic
    fun showFilterSample(imageView: ImageView, filterId: Int) {
        // The resource is decoded again on each call; a null decode result makes the !! throw
        // NullPointerException before the view is touched.
        val originalImage =
            BitmapFactory.decodeResource(imageView.context.resources, R.mipmap.filter_sample)!!
        // The decoded bitmap's width is passed as the first argument next to the bitmap itself.
        val filteredImage = ImageFilters.applyFilter(
            originalImage.width,
            originalImage,
            filterId
        )
        imageView.setImageBitmap(filteredImage)
    }

    // Sets up a table cell; column 0 uses the default minimum width.
    @JvmStatic
    fun setupTableCell(column: Int, textView: TextView, text: String?, alignment: Int, width: Int) {
        // For column 0 the width argument is ignored.
        if (column == 0) {
            textView.minWidth = textView.context.resources.getDimensionPixelOffset(R.dimen.table_cell_size)
        } else {
            textView.minWidth = width
        }
        textView.text = text
        textView.gravity = alignment
        // The height always uses the same dimension; only the minimum width depends on column.
        textView.height = textView.context.resources.getDimensionPixelOffset(R.dimen.table_cell_size)
    }

    /**
     * An empty array gives 0, and an Int sum past Int.MAX_VALUE wraps.
     */
    @JvmStatic
    fun sum(list: IntArray) = list.sum()

    // Checks that index lies in [0, size).
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // An index equal to size fails here, because an element index must be strictly less than
        // size.
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            // A negative size with a non-negative index throws IllegalArgumentException; when both
            // are negative, the negative-index message is used instead.
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = FileBitmapFunctions.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = FileBitmapFunctions.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        // Index 5 with size 5 reaches this with the less-than-size message.
        throw IndexOutOfBoundsException(message)
    }

    // Checks that start <= end and both lie in [0, size].
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // End may equal size, since positions lie between elements; start 2 and end 1 with size 5
        // gets the end-before-start message.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start in 0..size) {
                    if (end in 0..size) {
                        FileBitmapFunctions.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    // A negative size makes 0..size empty, so even start 0 lands here and
                    // badPositionIndex throws IllegalArgumentException.
                    badPositionIndex(start, size, "start index")
                }
            )
        }
    }

    /**
     * Returns the message for a position outside 0..size and leaves the throwing to the caller;
     * the only exception it throws itself is for a negative size, and a negative index is reported
     * before the size is checked.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String?): String {
        return when {
            index < 0 -> FileBitmapFunctions.lenientFormat("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> FileBitmapFunctions.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

}
