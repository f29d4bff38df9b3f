package async

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Runs [callback] and resumes [cont] with its result, or with what it threw. */
class ContinuationTask(private val callback: () -> Any?, private val cont: Continuation<Any?>) : Runnable {
    override fun run() {
        try {
            cont.resume(callback())
        } catch (e: Exception) {
            cont.resumeWithException(e)
        }
    }
}
