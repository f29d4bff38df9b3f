/*
 * Appends every element of the second list to the first, serving as the combiner when a stream is
 * collected into one mutable list.
 */
package com.pelrinia.printer.preview

import java.util.function.BiConsumer

class BitmapListCombiner<T>() : BiConsumer<MutableList<T>, MutableList<T>> {
    override fun accept(t: MutableList<T>, u: MutableList<T>) {
        t.addAll(u)
    }

}
