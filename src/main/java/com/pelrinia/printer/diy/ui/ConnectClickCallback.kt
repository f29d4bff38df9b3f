package com.pelrinia.printer.diy.ui

import app.callback.BitmapCallback
import com.brabenia.common.util.CommonUtils

class ConnectClickCallback : BitmapCallback<Any?> {
    override fun invoke(value: Any?) = CommonUtils.logErrorWithTag("ClickProxy", "enableLocationService e=$value")
}
