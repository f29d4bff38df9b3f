package com.pelrinia.printer.tattoo.view.activity

import java.util.function.Function

/**
 * Adapts a Kotlin function returning a String to a java.util.function.Function.
 */
class LambdaFunctionAdapter<T>(
    val action: Int,
    val function: (T) -> String
) : Function<T, String> {
    
    override fun apply(t: T): String {
        // Both branches call function identically, so action never changes the result.
        return when (action) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
