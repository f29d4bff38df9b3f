/*
 * Forwards each observed value to the wrapped function. Equality accepts any Observer that is also
 * a FunctionAdapter with the same delegate, and hashCode uses that delegate so both stay
 * consistent.
 */
package com.pelrinia.printer.user.ui

import androidx.lifecycle.Observer

// 将函数包装成 Observer，按所包装的函数判断相等
class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && functionDelegate == (other as kotlin.jvm.internal.FunctionAdapter).functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

}
