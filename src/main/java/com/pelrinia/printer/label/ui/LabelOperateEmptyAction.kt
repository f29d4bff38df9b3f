/*
 * An ActionCallback singleton whose invoke does nothing, for use where a callback is required.
 */
package com.pelrinia.printer.label.ui

import app.callback.ActionCallback

object LabelOperateEmptyAction : ActionCallback {
    override fun invoke() {

    }
}
