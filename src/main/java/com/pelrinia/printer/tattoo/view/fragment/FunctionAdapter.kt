/*
 * Adapts a UnaryFunction to java.util.function.Function by casting each result to
 * TattooContentFragment, so a null or other result throws.
 */
package com.pelrinia.printer.tattoo.view.fragment

import app.callback.UnaryFunction
import java.util.function.Function

class FunctionAdapter(val function: UnaryFunction<Any?>) : Function<Any?, TattooContentFragment> {
    override fun apply(t: Any?): TattooContentFragment {
        return function.invoke(t) as TattooContentFragment
    }
}
