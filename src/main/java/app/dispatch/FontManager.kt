/*
 * Supplies a default typeface, which is always null here.
 */
package app.dispatch

import android.graphics.Typeface

object FontManager {
    fun getDefaultTypeface(): Typeface? = null
}
