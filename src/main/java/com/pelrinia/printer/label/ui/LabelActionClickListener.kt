/*
 * Reloads content for the activity's current edit mode on click: 0 or null loads font page 1, 1
 * loads sticker categories, 2 loads frame page 1, and any other mode does nothing.
 */
package com.pelrinia.printer.label.ui

import android.view.View

class LabelActionClickListener(private val activity: LabelActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (activity.mStates.editMode.get() ?: 0) {
            0 -> {
                activity.loadFontPage(1)
            }
            1 -> {
                activity.loadStickerCategories()
            }
            2 -> {
                activity.loadFramePage(1)
            }
        }
    }
}
