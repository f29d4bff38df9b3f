package com.pelrinia.printer.preview.vm

import androidx.core.util.Consumer

/**
 * Adapts a Consumer to a Boolean callback.
 */
class BusyCallbackConsumer(val busyCallback: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        busyCallback.invoke(t)
    }
}
