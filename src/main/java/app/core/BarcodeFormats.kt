/*
 * Maps saved format names to ZXing BarcodeFormat values, gives per-format layout numbers and
 * computes an EAN/UPC check digit. Each function is a standalone lookup on its argument and no
 * state is shared, so calls can be made in any order. Formats not listed in a lookup get 0 from
 * the width and offset functions, and unknown names get CODE_128 from parseFormat.
 */
package app.core

import com.google.zxing.BarcodeFormat
import com.google.zxing.BarcodeFormat.*
import com.google.zxing.FormatException

object BarcodeFormats {

    @JvmField
    val letters = charArrayOf('A', 'B', 'C', 'D')

    /**
     * 条码格式转换
     */
    fun parseFormat(saveFormatName: String): BarcodeFormat {
        // Names must match exactly, case included. Any other string, the empty one too, falls
        // through to CODE_128.
        when (saveFormatName) {
            "EAN13" -> {
                return EAN_13
            }
            "Code39" -> {
                return CODE_39
            }
            "Code128" -> {
                return CODE_128
            }
            "CodaBar" -> {
                return CODABAR
            }
            "DataMatrix" -> {
                return DATA_MATRIX
            }
            "EAN8" -> {
                return EAN_8
            }
            "UPCA" -> {
                return UPC_A
            }
            "UPCE" -> {
                return UPC_E
            }
            "PDF417" -> {
                return PDF_417
            }
            "QRCode" -> {
                return QR_CODE
            }
            "Aztec" -> {
                return AZTEC
            }
            else -> {
                return CODE_128
            }
        }
    }

    /**
     * Only EAN_13, EAN_8 and UPC_A get 5. UPC_E gets 0 here even though getTrailingWidth gives it
     * 9.
     */
    fun getLeadingWidth(format: BarcodeFormat): Int {
        when (format) {
            EAN_13,
            EAN_8,
            UPC_A -> {
                return 5
            }
            else -> {}
        }
        return 0
    }

    fun getTrailingWidth(format: BarcodeFormat): Int {
        return when (format) {
            EAN_13     -> 11
            EAN_8      -> 7
            UPC_A, UPC_E   -> 9
            else              -> 0
        }
    }

    fun getMiddleOffset(format: BarcodeFormat): Int = when (format) {
        EAN_13, EAN_8, UPC_E -> 3
        UPC_A -> 10
        else   -> 0
    }

    fun getCenterOffset(format: BarcodeFormat): Int = when (format) {
        EAN_13, EAN_8, UPC_E     -> 7
        UPC_A -> 9
        else              -> 0
    }

    fun getSupplementOffset(format: BarcodeFormat): Int = when (format) {
        EAN_13, EAN_8 -> 3
        UPC_E   -> 6
        UPC_A   -> 10
        else              -> 0
    }


    /**
     * Starting from the last character, every second digit is summed and the sum tripled. The
     * digits in between are then added once. For "123": (3+1)*3 = 12, plus 2 gives 14, and
     * (1000-14)%10 = 6. Any character outside '0'..'9' throws FormatException.
     */
    fun computeCheckDigit(value: String): Int {
        var checkDigit = 0
        var index = value.length - 1
        while (index >= 0) {
            val i = value[index] - '0'
            if (i < 0 || i > 9) throw FormatException.getFormatInstance()
            checkDigit += i
            index -= 2
        }
        checkDigit *= 3
        index = value.length - 2
        while (index >= 0) {
            val i = value[index] - '0'
            if (i < 0 || i > 9) throw FormatException.getFormatInstance()
            checkDigit += i
            index -= 2
        }
        // Subtracting from 1000 instead of from the sum's last digit turns a sum that is a
        // multiple of 10 into 0 rather than 10. For example, a sum of 30 gives 970 % 10 = 0.
        checkDigit = (1000 - checkDigit) % 10
        return checkDigit
    }

    /**
     * True only for EAN_13, UPC_A and UPC_E. Every other format, EAN_8 included, gives false.
     */
    fun isEanOrUpc(format: BarcodeFormat): Boolean {
        return when (format) {
            EAN_13,
            UPC_A,
            UPC_E,            -> true
            else              -> false
        }
    }

    fun isUpc(format: BarcodeFormat): Boolean {
        return when (format) {
            UPC_A, UPC_E            -> true
            else              -> false
        }
    }
}
