/*
 * Wraps a Kotlin lambda as a Java BiConsumer so it can serve as the accumulator of a stream
 * collect.
 */
package com.pelrinia.printer.preview

import java.util.function.BiConsumer

class FunctionBiConsumer<T>(val function: (MutableList<T>, List<T>) -> Unit) : BiConsumer<MutableList<T>, List<T>> {
    override fun accept(t: MutableList<T>, u: List<T>) {
        return function(t, u)
    }
}
