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
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat192
import app.viewattr.ViewAttribute
import com.google.firebase.sessions.ProcessDetails
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.label.view.LabelViewGroup
import kotlin.math.sqrt

object e_2 {
    // Stores value as four little-endian bytes starting at offset.
    @JvmStatic
    fun a(value: Int, offset: Int, dst: ByteArray) {
        // toByte() keeps only the low 8 bits, so each shift selects the next byte. dst needs at
        // least offset + 4 entries.
        dst[offset] = value.toByte()
        dst[offset + 1] = (value ushr 8).toByte()
        dst[offset + 2] = (value ushr 16).toByte()
        dst[offset + 3] = (value ushr 24).toByte()
    }

    // Reads a little-endian int starting at offset.
    @JvmStatic
    fun b(offset: Int, src: ByteArray): Int {
        // Each byte is masked with 255 before shifting, because toInt() sign-extends bytes of 0x80
        // and above and would corrupt the higher bits.
        return ((src[offset].toInt() and 255) or ((src[offset + 1].toInt() and 255) shl 8) or ((src[offset + 2].toInt() and 255) shl 16)
                or ((src[offset + 3].toInt() and 255) shl 24))
    }

    @JvmStatic
    fun c(start: Number?, end: Number?): String {
        // The message shows the range as half-open, with end excluded.
        return "Random range is empty: [$start, $end)."
    }

    @JvmStatic
    fun d(radix: Int) {
        // Both bounds are inclusive, so 2 and 36 are accepted.
        require(IntRange(2, 36).contains(radix)) { "radix $radix was not in valid range ${IntRange(2, 36)}" }
    }

    // Copies the attribute; barcodeTextPosition is left at its default value.
    @JvmStatic
    fun f(oldAttribute: ViewAttribute): ViewAttribute {
        // viewId is copied too, so the copy matches the same stored attribute in p.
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

    @JvmStatic
    fun g(tag: String, message: String, arg: Any?) {
        val tag = "TRuntime.$tag"
        // The message is only formatted when the prefixed tag is loggable at this level, so
        // disabled logging costs no formatting.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(message, arg))
        }
    }

    @JvmStatic
    fun h(pressedX: Float, pressedY: Float, x: Float, y: Float): Float {
        val dx = (pressedX - x).toDouble()
        val dy = (pressedY - y).toDouble()
        // This is the Euclidean distance. Example: points (3,4) and (0,0) give 5.
        val distance = sqrt(dy * dy + dx * dx)
        return distance.toFloat()
    }

    @JvmStatic
    fun i(pressedX: Int, pressedY: Int, x: Int, y: Int): Float {
        val dx = (pressedX - x).toDouble()
        val dy = (pressedY - y).toDouble()
        val distance = sqrt(dy * dy + dx * dx)
        return distance.toFloat()
    }

    @JvmStatic
    fun j(tag: String, message: String?, e: Exception?) {
        val tag = "TRuntime.$tag"
        // Messages are dropped unless the prefixed tag is loggable at ERROR.
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e)
        }
    }

    // Compares two chars, optionally ignoring case.
    @JvmStatic
    fun k(char: Char, char2: Char, ignoreCase: Boolean): Boolean {
        return if (char == char2) {
            true
        } else if (!ignoreCase) {
            false
        } else {
            val upperCase = char.uppercaseChar()
            val upperCase2 = char2.uppercaseChar()
            // Some characters only match after their upper-case forms are mapped back to lower
            // case, so both comparisons are needed.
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
    internal fun l(context: Context): ArrayList<ProcessDetails> {
        val uid = context.getApplicationInfo().uid
        val processName = context.getApplicationInfo().processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If the service is missing or returns no list, the result is an empty list.
        val appProcesses = activityManager?.runningAppProcesses ?: arrayListOf<RunningAppProcessInfo>()
        val list = appProcesses.filter {
            it.uid == uid
        }.map {
            ProcessDetails(
                it.processName,
                it.pid,
                it.importance,
                it.processName == processName
            )
        }
        return ArrayList(list)
    }

    // Scales the source size down to fit the bounds and centers it inside them.
    @JvmStatic
    fun m(srcWidth: Int, srcHeight: Int, maxWidth: Int, maxHeight: Int): Rect {
        val widthRatio: Double
        val heightRatio: Double
        // A bound that the source does not exceed gets an infinite ratio, so only a dimension that
        // actually overflows can decide the scale. Sources that fit are never enlarged.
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
        if ((widthRatio == Double.POSITIVE_INFINITY) && (heightRatio == Double.POSITIVE_INFINITY)) {
            scaledHeight = srcHeight.toDouble()
            scaledWidth = srcWidth.toDouble()
        } else if (widthRatio <= heightRatio) {
            scaledWidth = maxWidth.toDouble()
            scaledHeight = srcHeight * scaledWidth / srcWidth
        } else {
            scaledHeight = maxHeight.toDouble()
            scaledWidth = srcWidth * scaledHeight / srcHeight
        }
        val boundsWidth: Double = maxWidth.toDouble()
        val left: Int
        val top: Int
        // The axis that fills its bound gets offset 0 and the other is centered. In the 400x200
        // example, top = (100-50)/2 = 25 and the result is Rect(0, 25, 100, 75).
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
        // Sizes round up with ceil while offsets round to nearest, so the rect may exceed the
        // bounds by one pixel.
        return Rect(left, top, Math.ceil(scaledWidth).toInt() + left, Math.ceil(scaledHeight).toInt() + top)
    }

    @JvmStatic
    fun n(uri: Uri?): Boolean {
        return (uri != null) && ("content" == uri.scheme) && ("media" == uri.authority)
    }

    // Multiplies two 12-word little-endian values into a 24-word result, half by half.
    @JvmStatic
    fun o(a: IntArray, b: IntArray, r: IntArray) {
        Nat192.mul(a, b, r)
        val b6 = b[6].toLong() and 0xffffffffL
        val b7 = b[7].toLong() and 0xffffffffL
        val b8 = b[8].toLong() and 0xffffffffL
        val b9 = b[9].toLong() and 0xffffffffL
        val b10 = b[10].toLong() and 0xffffffffL
        val b11 = b[11].toLong() and 0xffffffffL

        val a6 = a[6].toLong() and 0xffffffffL
        // Words are masked to unsigned values, and a 32x32-bit product plus two 32-bit words is at
        // most 2^64-1, so the Long never overflows. That is why carries are taken with ushr rather
        // than shr.
        var p12onGamma = a6 * b6
        r[12] = p12onGamma.toInt()

        var p13onGamma = a6 * b7 + (p12onGamma ushr 32)
        r[13] = p13onGamma.toInt()
        var p14onGamma = a6 * b8 + (p13onGamma ushr 32)
        r[14] = p14onGamma.toInt()
        var p15onGamma = a6 * b9 + (p14onGamma ushr 32)
        r[15] = p15onGamma.toInt()
        var p16onGamma = a6 * b10 + (p15onGamma ushr 32)
        r[16] = p16onGamma.toInt()

        var p17onGamma = a6 * b11 + (p16onGamma ushr 32)
        r[17] = p17onGamma.toInt()
        r[18] = (p17onGamma ushr 32).toInt()

        // Accumulate the remaining rows of the high-half product
        var j = 12
        // Rows 1 to 5 of the high-by-high product add into what the previous row wrote. Together
        // with the first row they fill r[12..23], with the last row's top carry landing in r[23].
        for (i in 1 until 6) {
            val ai = a[6 + i].toLong() and 0xffffffffL

            p12onGamma = ai * b6 + (r[j + 1].toLong() and 0xffffffffL)
            r[j + 1] = p12onGamma.toInt()

            p13onGamma = ai * b7 + (r[j + 2].toLong() and 0xffffffffL) + (p12onGamma ushr 32)
            r[j + 2] = p13onGamma.toInt()

            p14onGamma = ai * b8 + (r[j + 3].toLong() and 0xffffffffL) + (p13onGamma ushr 32)
            r[j + 3] = p14onGamma.toInt()

            p15onGamma = ai * b9 + (r[j + 4].toLong() and 0xffffffffL) + (p14onGamma ushr 32)
            r[j + 4] = p15onGamma.toInt()

            p16onGamma = ai * b10 + (r[j + 5].toLong() and 0xffffffffL) + (p15onGamma ushr 32)
            r[j + 5] = p16onGamma.toInt()

            p17onGamma = ai * b11 + (r[j + 6].toLong() and 0xffffffffL) + (p16onGamma ushr 32)
            r[j + 6] = p17onGamma.toInt()

            r[j + 7] = (p17onGamma ushr 32).toInt()
            j++
        }

        // Combine the half products
        val c18 = Nat192.addToEachOther(r, 6, r, 12)
        // Words 12..23 at this point hold the high-by-high product, which is combined with the low
        // half in place. Both returned carries feed the final word-level fix-up below.
        val carry = Nat192.addTo(r, 18, r, 12, Nat192.addTo(r, 0, r, 6, 0) + c18) + c18

        // Cross term from the product of the half differences
        val dx = IntArray(6)
        val dy = IntArray(6)
        // The two results are compared, so the product of the differences is added when they
        // differ and subtracted when they match. Swapping the branches would give a wrong result
        // whenever exactly one difference borrows.
        val differentCarry = Nat192.diff(a, 6, a, 0, dx, 0) != Nat192.diff(b, 6, b, 0, dy, 0)
        val d01 = IntArray(12)
        Nat192.mul(dx, dy, d01)

        // The accumulated carry, corrected by the cross-term add or subtract, is pushed into r
        // starting at word 18. This keeps the 24-word result consistent.
        Nat.addWordAt(
            24,
            carry + (if (differentCarry) Nat.addTo(12, d01, 0, r, 6) else Nat.subFrom(12, d01, 0, r, 6)),
            r,
            18
        )
    }

    // Copies every property onto the stored attribute with the same view id.
    @JvmStatic
    fun p(oldAttribute: ViewAttribute) {
        for (attr in LabelViewGroup.sAttributes) {
            // Every stored attribute with a matching viewId is updated, not just the first one. If
            // none matches, nothing changes. Unlike f, this also copies barcodeTextPosition.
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
    fun q(f: Float): Int {
        // Example: 2.5 gives 3, -2.5 gives -3, and -1.2 becomes -0.7, which truncates to 0.
        return (f + (if (f < 0.0f) -0.5f else 0.5f)).toInt()
    }

    // Shows the sample image with the given filter applied.
    @JvmStatic
    fun r(imageView: ImageView, filterId: Int) {
        val originalImage =
            BitmapFactory.decodeResource(imageView.context.resources, 2131755015)!!
        val filteredImage = ImageFilters.applyFilter(
            originalImage.width,
            originalImage,
            filterId
        )
        imageView.setImageBitmap(filteredImage)
    }

    // Sets up a table cell; i == 0 uses the default minimum width.
    @JvmStatic
    fun s(i: Int, textView: TextView, str: String?, alignment: Int, width: Int) {
        if (i == 0) {
            textView.minWidth = textView.context.resources.getDimensionPixelOffset(2131167325)
        } else {
            textView.minWidth = width
        }
        textView.text = str
        textView.gravity = alignment
        // The height always uses the same dimension; only the minimum width depends on i.
        textView.height = textView.context.resources.getDimensionPixelOffset(2131167325)
    }

    // Squares a 12-word little-endian value into a 24-word result, half by half.
    @JvmStatic
    fun t(a: IntArray, r: IntArray) {
        Nat192.square(a, r)
        val a6 = a[6].toLong() and 0xffffffffL

        // Squares of the high words, stored shifted right by one bit
        var i = 5
        var j = 12
        var prevLow = 0
        while (true) {
            val ai = a[i + 6].toLong() and 0xffffffffL
            val square = ai * ai
            // Each high-word square is stored shifted right by one bit. The later left shift by
            // one restores it while doubling the cross products added in between. prevLow carries
            // the bit that crosses the word boundary.
            r[j + 11] = (square ushr 33).toInt() or (prevLow shl 31)
            r[j + 10] = (square ushr 1).toInt()
            prevLow = square.toInt()
            // The loop covers a11 down to a7 only; a6's square is handled separately below.
            if (--i <= 0) {
                break
            }
            j -= 2
        }

        val sq6 = a6 * a6
        r[12] = sq6.toInt()
        val a7 = a[7].toLong() and 0xffffffffL
        val r14 = r[14].toLong() and 0xffffffffL
        val c13 = a7 * a6 + (((prevLow shl 31).toLong() and 0xffffffffL) or (sq6 ushr 33))
        val w13 = c13.toInt()
        // Each result word takes the top bit of the word below it and its own value shifted left
        // by one. This undoes the earlier right shift and doubles the a_i*a_j cross terms.
        r[13] = ((sq6 ushr 32).toInt() and 1) or (w13 shl 1)
        val a8 = a[8].toLong() and 0xffffffffL
        val r15 = r[15].toLong() and 0xffffffffL
        val r16 = r[16].toLong() and 0xffffffffL
        val c14 = a8 * a6 + (r14 + (c13 ushr 32))
        val w14 = c14.toInt()
        r[14] = (w13 ushr 31) or (w14 shl 1)
        val c15a = a8 * a7 + (c14 ushr 32) + r15
        val a9 = a[9].toLong() and 0xffffffffL
        val c16a = r16 + (c15a ushr 32)
        val c17a = (r[17].toLong() and 0xffffffffL) + (c16a ushr 32)
        val r18 = r[18].toLong() and 0xffffffffL
        val c15b = a9 * a6 + (c15a and 0xffffffffL)
        val w15 = c15b.toInt()
        r[15] = (w15 shl 1) or (w14 ushr 31)
        val c16b = a9 * a7 + (c15b ushr 32) + (c16a and 0xffffffffL)
        val c17b = a9 * a8 + (c16b ushr 32) + (c17a and 0xffffffffL)
        val c18a = r18 + (c17a ushr 32) + (c17b ushr 32)
        val a10 = a[10].toLong() and 0xffffffffL
        val c19a = (r[19].toLong() and 0xffffffffL) + (c18a ushr 32)
        val r20 = r[20].toLong() and 0xffffffffL
        val c16c = a10 * a6 + (c16b and 0xffffffffL)
        val w16 = c16c.toInt()
        r[16] = (w15 ushr 31) or (w16 shl 1)
        val c17c = a10 * a7 + (c16c ushr 32) + (c17b and 0xffffffffL)
        val c18b = a10 * a8 + (c17c ushr 32) + (c18a and 0xffffffffL)
        val c19b = a10 * a9 + (c18b ushr 32) + (c19a and 0xffffffffL)
        val c20a = r20 + (c19a ushr 32) + (c19b ushr 32)
        val a11 = a[11].toLong() and 0xffffffffL
        val c21a = (r[21].toLong() and 0xffffffffL) + (c20a ushr 32)
        val c22a = (r[22].toLong() and 0xffffffffL) + (c21a ushr 32)
        val c17d = a6 * a11 + (c17c and 0xffffffffL)
        val w17 = c17d.toInt()
        r[17] = (w16 ushr 31) or (w17 shl 1)
        val c18c = a11 * a7 + (c17d ushr 32) + (c18b and 0xffffffffL)
        val c19c = a11 * a8 + (c18c ushr 32) + (c19b and 0xffffffffL)
        val c20b = a11 * a9 + (c19c ushr 32) + (c20a and 0xffffffffL)
        val c21b = a11 * a10 + (c20b ushr 32) + (c21a and 0xffffffffL)
        val c22b = c22a + (c21b ushr 32)
        val w18 = c18c.toInt()
        r[18] = (w17 ushr 31) or (w18 shl 1)
        val w19 = c19c.toInt()
        r[19] = (w18 ushr 31) or (w19 shl 1)
        val w20 = c20b.toInt()
        r[20] = (w19 ushr 31) or (w20 shl 1)
        val w21 = c21b.toInt()
        r[21] = (w20 ushr 31) or (w21 shl 1)
        val w22 = c22b.toInt()
        r[22] = (w21 ushr 31) or (w22 shl 1)
        // The top word gets its pending carry before the final shift. Any bit shifted out here is
        // lost, so r must hold exactly the 24-word square.
        r[23] = (w22 ushr 31) or ((r[23] + (c22b ushr 32).toInt()) shl 1)

        // Combine the half squares
        val c18 = Nat192.addToEachOther(r, 6, r, 12)
        val carry = c18 + Nat192.addTo(r, 18, r, 12, Nat192.addTo(r, 0, r, 6, 0) + c18)

        // Cross term from the square of the half difference
        val dx = IntArray(6)
        Nat192.diff(a, 6, a, 0, dx, 0)
        val dxSquared = IntArray(12)
        Nat192.square(dx, dxSquared)
        // Squaring the difference always gives a non-negative cross term, so it is subtracted and
        // no sign test is needed.
        Nat.addWordAt(24, Nat.subFrom(12, dxSquared, 0, r, 6) + carry, r, 18)
    }

    @JvmStatic
    fun u(list: IntArray) = list.sum()

    // Checks that index lies in [0, size).
    @JvmStatic
    fun v(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        // A negative index is reported before size is checked. A negative size only throws when
        // index is non-negative. Example: index 5 and size 3 give "index (5) must be less than
        // size (3)".
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = f.C("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = f.C("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    // Checks that start <= end and both lie in [0, size].
    @JvmStatic
    fun w(start: Int, end: Int, size: Int) {
        // end may equal size, so the range is half-open. When both bounds are bad, the start index
        // is reported first.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start in 0..size) {
                    if (end in 0..size) {
                        f.C("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        x(end, size, "end index")
                    }
                } else {
                    x(start, size, "start index")
                }
            )
        }
    }

    @JvmStatic
    fun x(index: Int, size: Int, desc: String?): String {
        return when {
            // A negative index takes precedence over a negative size.
            index < 0 -> f.C("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> f.C("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

}
