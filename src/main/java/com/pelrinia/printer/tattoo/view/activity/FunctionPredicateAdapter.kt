package com.pelrinia.printer.tattoo.view.activity

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to a Predicate.
 */
class FunctionPredicateAdapter<T>(
    val function: (T) -> Boolean
) : Predicate<T> {
    
    /**
     * Delegates unchanged, so a Kotlin lambda can be used where java.util.function.Predicate is
     * expected.
     */
    override fun test(t: T): Boolean {
        return function(t)
    }
}
