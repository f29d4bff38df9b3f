/*
 * On touch-down, copies the picture view's filtered bitmap into the activity's picture content
 * view as a mutable ARGB_8888 bitmap. On up or cancel, clears that bitmap and saves and records
 * the selected attribute through the group view.
 */
package com.pelrinia.printer.label.ui

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * 图片区域触摸监听器
 */
class LabelTouchListener(private val activity: LabelActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val pictureContentView = activity.mPictureContentView
                // Nothing is copied if the weak reference or filterBitmap is null.
                LabelViewGroup.sPictureViewRef?.get()?.filterBitmap?.let {
                    pictureContentView.bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activity.mPictureContentView.bitmap = null
                val view = LabelViewGroup.sSelectedAttribute
                view?.apply {
                    LabelViewGroup.sGroupRef?.get()
                        ?.saveAndRecord(this)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
