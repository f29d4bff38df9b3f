package com.brabenia.common.util

import android.widget.Toast

/** Shows this text in the app's one shared centred toast (set up by MyApp). */
fun String.toast() {
    CommonUtils.textView.text = this
    CommonUtils.toast.duration = Toast.LENGTH_SHORT
    CommonUtils.toast.show()
}
