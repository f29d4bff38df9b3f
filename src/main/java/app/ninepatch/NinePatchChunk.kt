/*
 * Packs padding and one horizontal and one vertical stretch range into a fixed-size byte chunk.
 * buildPadding copies the padding fields into the shared padding rect, negating right and bottom.
 * serialize reads only that rect, so buildPadding must run first for the padding to appear in the
 * output.
 */
package app.ninepatch

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log

import com.pelrinia.printer.MyApp

import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchChunk(app: MyApp) {

    var bitmap: Bitmap? = null
    var xDivs: Range? = null
    var yDivs: Range? = null

    var contentRect: Rect? = null

    var paddingLeft = 0
    var paddingRight = 0
    var paddingTop = 0
    var paddingBottom = 0

    var chunkBytes: ByteArray? = null

    val padding = Rect()

    // Header, padding rect, one x div and one y div, then nine color entries
    fun serialize(): ByteArray {
        // 84 bytes holds 4 header bytes, 7 ints, 4 div ints and 9 ints. A null div range skips its
        // 8 bytes, which shifts later entries forward and leaves zeros at the end.
        val buffer = ByteBuffer.allocate(84).order(
            ByteOrder.nativeOrder()
        )
        buffer.put(1.toByte())
        buffer.put(2.toByte())
        buffer.put(2.toByte())
        buffer.put(9.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        if (xDivs != null) {
            buffer.putInt(xDivs!!.start)
            buffer.putInt(xDivs!!.end)
        }
        if (yDivs != null) {
            buffer.putInt(yDivs!!.start)
            buffer.putInt(yDivs!!.end)
        }
        for (i in 0..8) {
            buffer.putInt(1)
        }
        return buffer.array()
    }

    fun buildPadding() {
        padding.left = paddingLeft
        // Example: paddingRight = 8 stores -8.
        padding.right = 0 - paddingRight
        padding.top = paddingTop
        padding.bottom = 0 - paddingBottom
        Log.i("NinePatchDrawableFactor", "buildPadding: rect = $padding")
    }

}
