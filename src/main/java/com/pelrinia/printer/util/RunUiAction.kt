/*
 * Runs method as a suspend block taking a CoroutineScope, which it ignores.
 */
package com.pelrinia.printer.util

import kotlinx.coroutines.CoroutineScope

class RunUiAction(private val method: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        method.invoke()
    }
}
