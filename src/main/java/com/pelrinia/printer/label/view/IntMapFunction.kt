/*
 * Adapts a Kotlin function to ToIntFunction by converting its result to Int.
 */
package com.pelrinia.printer.label.view

import java.util.function.ToIntFunction

class IntMapFunction(val kind: Int, val function: (Any?) -> Any?) : ToIntFunction<Any?> {
    override fun applyAsInt(value: Any?): Int {
        return when (kind) {
            // Every kind does the same. The result must be a non-null Number, or the cast throws.
            // Fractions are truncated toward zero, so 2.7 becomes 2.
            kindPageGapRulerType -> (function.invoke(value) as Number).toInt()
            kindPageGapConfig -> (function.invoke(value) as Number).toInt()
            else -> (function.invoke(value) as Number).toInt()
        }
    }

    companion object {
        const val kindPageGapRulerType = 0
        const val kindPageGapConfig = 1
    }
}
