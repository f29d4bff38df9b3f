package com.pelrinia.printer.tattoo.view.fragment

import app.callback.BitmapCallback
import java.util.function.Function

class FunctionAdapter(val function: BitmapCallback<Any?>) : Function<Any?, TattooContentFragment> {
    override fun apply(t: Any?): TattooContentFragment {
        // The cast throws if the callback returns anything but a TattooContentFragment.
        return function.invoke(t) as TattooContentFragment
    }
}
