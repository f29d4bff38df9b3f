/*
 * Logs whatever value it receives as an error under the tag ClickProxy, after the text
 * enableLocationService.
 */
package com.pelrinia.printer.diy.ui

import app.callback.UnaryFunction
import com.brabenia.common.util.CommonUtils

class ConnectClickCallback : UnaryFunction<Any?> {
    override fun invoke(value: Any?) = CommonUtils.logErrorWithTag("ClickProxy", "enableLocationService e=$value")
}
