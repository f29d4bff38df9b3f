/*
 * Handles the close and confirm buttons of TattooPrintPopupView; any actionId other than
 * ACTION_CLOSE confirms. Confirming gathers the bitmap of each entry with isSelect set, in
 * bitmapList order. It passes that list to iTattooPrintPopupView when one is set and dismisses
 * either way, so an empty selection reaches the listener as an empty list.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.graphics.Bitmap
import android.view.View

class TattooPrintClickListener(
    private val popup: TattooPrintPopupView,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // Closing calls dismiss() without notifying the listener.
            TattooPrintPopupView.ACTION_CLOSE -> popup.dismiss()

            else -> {
                val selectBitmapList = arrayListOf<Bitmap>()
                popup.bitmapList.forEach {
                    if (it.isSelect) {
                        selectBitmapList.add(it.bitmap)
                    }
                }
                if (null != popup.iTattooPrintPopupView) {
                    popup.iTattooPrintPopupView!!.printTattoo(selectBitmapList)
                }
                popup.dismiss()
            }
        }
    }
}
