package com.pelrinia.printer.preview.vm

import androidx.core.util.Consumer

/**
 * Adapts a Consumer to a Boolean callback. accept throws if t is null or not a Boolean.
 */
class BusyCallbackConsumer(val busyCallback: (Boolean) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        busyCallback.invoke(t as Boolean)
    }
}
