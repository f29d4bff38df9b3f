package geometry

import android.graphics.Typeface
import com.bumptech.glide.FileBitmapFunctions

/**
 * Bounds of four corner coordinates, and the typeface of a downloaded font.
 */
object BoundsMath {
    @JvmStatic
    fun min(a: Float, b: Float, c: Float, d: Float): Float = minOf(minOf(a, b), minOf(c, d))

    @JvmStatic
    fun max(a: Float, b: Float, c: Float, d: Float): Float = maxOf(maxOf(a, b), maxOf(c, d))

    /** No font name gives the default typeface; a font not yet downloaded gives null. */
    @JvmStatic
    fun getTypeface(fontName: String?): Typeface? {
        if (fontName.isNullOrEmpty()) return Typeface.DEFAULT
        val file = FileBitmapFunctions.getTypefaceFile(fontName)
        return if (file.isFile && file.length() > 0) Typeface.createFromFile(file) else null
    }
}
