/*
 * Wraps a UnaryFunction as a LiveData Observer that also exposes the function through
 * FunctionAdapter. Every kind branch behaves the same way. Each notification is cast to T and
 * passed to the function. Equality and the hash come from the wrapped function alone.
 */
package com.pelrinia.printer.label.ui

import androidx.lifecycle.Observer
import app.callback.UnaryFunction
import app.values.FunctionDelegate
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 LiveData 的 Observer，相等性按被包装的函数判断
 */
class ObserverFunctionAdapter<T>(
    val kind: Int, val function: UnaryFunction<T>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap equal functions, whatever their kind. A new adapter
     * around the same function therefore matches one that is already registered.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

    override fun getFunctionDelegate(): FunctionDelegate =
        when (kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            else -> function
        }

    /**
     * Stays consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int =
        when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            else -> function.hashCode()
        }

    /**
     * The cast is unchecked because of erasure, so a value of the wrong type fails only where the
     * function uses it as a concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(x: Any?) {
        when (kind) {
            0 -> function.invoke(x as T)
            1 -> function.invoke(x as T)
            2 -> function.invoke(x as T)
            3 -> function.invoke(x as T)
            4 -> function.invoke(x as T)
            else -> function.invoke(x as T)
        }
    }
}
