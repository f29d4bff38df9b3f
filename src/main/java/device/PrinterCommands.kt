package device

import android.graphics.Bitmap
import android.graphics.Color

/**
 * What the app sends to the printer: 1F 11 and a mark asks for a value, 1F 12 and a mark sets one. The printer
 * answers with 1A, the same mark and the value (PrinterUtil.parseInstruction). A firmware image goes as
 * 1F 11 14, its length (LE32) and the image (PrinterManagerImpl.firmwareUpgrade).
 */
object PrinterCommands {
    @JvmField val HANDSHAKE_FIRST = byteArrayOf(0x1F, 0x11, 0x07) // firmware version
    @JvmField val HANDSHAKE_SECOND = byteArrayOf(0x1F, 0x11, 0x08) // serial number
    @JvmField val HANDSHAKE_THIRD = byteArrayOf(0x1F, 0x11, 0x04) // battery
    @JvmField val HANDSHAKE_FOURTH = byteArrayOf(0x1F, 0x11, 0x06) // paper
    @JvmField val HANDSHAKE_FIFTH = byteArrayOf(0x1F, 0x11, 0x09) // auto power-off minutes
    @JvmField val QUERY_COVER = byteArrayOf(0x1F, 0x11, 0x05)
    @JvmField val QUERY_BUSY = byteArrayOf(0x1F, 0x11, 0x38)
    @JvmField val QUERY_SHUTDOWN = HANDSHAKE_FIFTH
    // battery, temperature, cover and paper in one go
    @JvmField val QUERY_STATUS = byteArrayOf(0x1F, 0x11, 0x01)
    // byte 4 is the minutes
    @JvmField val SET_POWER_OFF = byteArrayOf(0x1F, 0x12, 0x09, 0x00, 0x00)

    /**
     * One page: 1F 11 10, quality, paper type, bytes per row and rows (LE16 each), then the rows, one bit a dot
     * (black = 1, first dot in the high bit). The printer answers 1A 0F 0C when the page is out.
     */
    fun page(bitmap: Bitmap, quality: Int, paperType: Int): ByteArray {
        val w = bitmap.width
        val h = bitmap.height
        val row = (w + 7) / 8
        val out = ByteArray(9 + row * h)
        byteArrayOf(0x1F, 0x11, 0x10, quality.toByte(), paperType.toByte(), row.toByte(), (row shr 8).toByte(),
            h.toByte(), (h shr 8).toByte()).copyInto(out)
        val pixels = IntArray(w)
        for (y in 0 until h) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1)
            for (x in 0 until w) {
                val p = pixels[x]
                if (Color.alpha(p) >= 128 && Color.red(p) + Color.green(p) + Color.blue(p) < 384) {
                    val i = 9 + y * row + x / 8
                    out[i] = (out[i].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        return out
    }
}
