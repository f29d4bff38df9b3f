package com.brabenia.common.manager

import android.app.Activity

/** Element add/remove notice of the note editor; off unless enabled. */
object ElementChangeManager {
    var enabled = false

    fun notifyChanged(activity: Activity) {}
}
