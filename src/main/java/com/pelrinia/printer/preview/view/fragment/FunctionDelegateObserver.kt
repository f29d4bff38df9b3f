/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around the same function compare equal.
 */
package com.pelrinia.printer.preview.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver<T> : Observer<T>, FunctionAdapter {
    val function: Function1<T, *>

    constructor(function: Function1<T, *>) {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
