package com.brabenia.common.manager

/** Told when a popup or panel shows and when it hides. */
interface VisibilityListener {
    fun onShow()

    fun onHide()
}
