/*
 * Reads the current theme's colorAccent, resolving references, and returns its raw value.
 */
package theme

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    fun mainColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }.data
}
