/*
 * Serves as a coroutine interceptor that wraps each continuation in ExecutorContinuation.
 * Resumptions then run on the executor held by the context's ExecutorElement when one is present,
 * and releasing a continuation needs no cleanup.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

class ExecutorDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return ExecutorContinuation(continuation)
    }

    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
    }
}
