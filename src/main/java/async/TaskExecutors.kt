package async

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared background executor that FileBitmapFunctions.awaitExecute runs its callbacks on. */
object TaskExecutors {
    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()
}
