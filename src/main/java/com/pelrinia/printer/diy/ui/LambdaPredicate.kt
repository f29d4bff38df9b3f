package com.pelrinia.printer.diy.ui

import java.util.function.Predicate

class LambdaPredicate(val kind: Int, @JvmField val function: (Any?) -> Boolean) : Predicate<Any?>  {
    /**
     * Every kind runs the same function. The result is whatever the function returns for the
     * argument, including null.
     */
    override fun test(bitmap: Any?): Boolean {
        return when (kind) {
            0 -> {
                function.invoke(bitmap)
            }

            1 -> {
                function.invoke(bitmap)
            }

            2 -> {
                function.invoke(bitmap)
            }

            3 -> {
                function.invoke(bitmap)
            }

            4 -> {
                function.invoke(bitmap)
            }

            else -> {
                function.invoke(bitmap)
            }
        }
    }
}
