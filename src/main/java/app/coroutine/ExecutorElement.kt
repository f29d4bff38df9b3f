/*
 * Carries an Executor inside a coroutine context, looked up by the companion Key.
 */
package app.coroutine

import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExecutorElement(val executor: Executor) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ExecutorElement>
}
