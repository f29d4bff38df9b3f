/*
 * Wraps a function as a LiveData Observer that hands each new value straight to it, with equality
 * and hashing taken from the function.
 */
package com.pelrinia.printer.begin.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 把 LiveData 的变化转发给函数的 Observer，相等性取决于被包装的函数 */
class FunctionObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    constructor(function: (Any?) -> Unit) : this(3, function)

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of one function are equal whatever kind each was built with.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
