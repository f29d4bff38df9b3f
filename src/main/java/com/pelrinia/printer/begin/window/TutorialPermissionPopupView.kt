/*
 * A centered popup whose cancel and confirm buttons each get a TutorialPermissionClickListener
 * with this view and a code: 0 for cancel, 1 for confirm.
 */
package com.pelrinia.printer.begin.window

import android.content.Context
import android.widget.Button
import app.callback.ActionCallback
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import app.popup.click.TutorialPermissionClickListener

class TutorialPermissionPopupView(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_card_tutorial_permission
    }

    lateinit var confirmButton: Button
    var callback: ActionCallback? = null
    /**
     * version is lateinit and never assigned in this class, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var version: String

    override fun onCreate() {
        confirmButton = findViewById(R.id.confirmButton)
        findViewById<Button>(R.id.cancelButton)
            .setOnClickListener(TutorialPermissionClickListener(this, DEFAULT_VALUE))
        confirmButton.setOnClickListener(TutorialPermissionClickListener(this, 1))
    }
}
