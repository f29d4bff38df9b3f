package com.brabenia.common.util

import android.app.Activity
import app.callback.UnaryFunction

object KeyboardUtil {
    /** Calls back with the soft keyboard's height whenever it changes, and with 0 once it hides. */
    fun addGlobalLayoutListener(activity: Activity, callback: (Int) -> Unit) {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(activity, root, UnaryFunction<Any?> { callback(it as Int) }))
    }
}
