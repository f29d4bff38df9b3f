package border

import com.pelrinia.printer.R

/**
 * Edge pictures of the random print border (PrintViewModel picks one index 0..4 for all four edges).
 */
object BorderResources {
    val leftEdges = IntArray(5) { R.drawable.print_border_left }
    val topEdges = IntArray(5) { R.drawable.print_border_top }
    val rightEdges = IntArray(5) { R.drawable.print_border_right }
    val bottomEdges = IntArray(5) { R.drawable.print_border_bottom }
}
