package math

import kotlin.math.roundToInt

/**
 * Number helpers shared by the label, tattoo and banner code.
 */
object MathUtils {
    /** Bounds are applied in order, so a min above max gives max. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    /** Half rounds up: 2.5 gives 3. */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    /** The item a looping pager position shows: 7 of 3 items is item 1. */
    @JvmStatic
    fun toRealPosition(position: Int, pageSize: Int): Int = if (pageSize == 0) 0 else position % pageSize
}
