/*
 * Every kind runs the same call, so test always returns function(value) whatever kind is.
 */
package com.pelrinia.printer.diy.ui

import java.util.function.Predicate

class LambdaPredicate(val kind: Int, @JvmField val function: (Any?) -> Boolean) : Predicate<Any?>  {
    override fun test(value: Any?): Boolean {
        return when (kind) {
            0 -> {
                function.invoke(value)
            }

            1 -> {
                function.invoke(value)
            }

            2 -> {
                function.invoke(value)
            }

            3 -> {
                function.invoke(value)
            }

            4 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }
}
