package app.dispatch2

import android.graphics.Typeface

object FontManager {
    fun getDefaultTypeface(): Typeface? = null
}
