package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Resumes the delegate on the executor found in its context, or directly when there is none. */
class ExecutorContinuation<T>(
    val delegate: Continuation<T>
) : Continuation<T> {

    override val context: CoroutineContext = delegate.context

    override fun resumeWith(result: Result<T>) {
        // The executor is looked up on every resume, so it follows the context as it is now.
        val executor = context[ExecutorElement.Key]?.executor
        if (executor != null) {
            // The delegate then runs on the executor's thread, not on the thread that resumed it.
            executor.execute {
                delegate.resumeWith(result)
            }
        } else {
            // With no executor in the context, resumption stays on the calling thread.
            delegate.resumeWith(result)
        }
    }
}
