/*
 * Builds a kotlinx coroutine dispatcher from one of four Firebase-qualified executors, picked by
 * the integer kind. The four companion instances fix kinds 0 to 3, so each can be handed out as a
 * ready component factory. create asks the container for the Executor under the matching qualifier
 * and wraps it with asCoroutineDispatcher.
 */
package app.firebase

import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightQualifier
import com.google.firebase.annotations.concurrent.UiThread as UiQualifier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

// kind selects which qualified executor backs the created dispatcher
class CoroutineDispatcherFactory(val kind: Int) : ComponentFactory<Any> {

    companion object {
        /**
         * Kind 0 maps to the background executor, 1 to lightweight, 2 to blocking and 3 to the UI
         * executor.
         */
        val BACKGROUND = CoroutineDispatcherFactory(0)
        val LIGHTWEIGHT = CoroutineDispatcherFactory(1)
        val BLOCKING = CoroutineDispatcherFactory(2)
        val UI = CoroutineDispatcherFactory(3)
    }

    /**
     * The result is typed Any because the factory is declared over Any, so callers get the
     * dispatcher without a static type.
     */
    override fun create(container: ComponentContainer): Any {
        when (kind) {
            0 -> {
                val executor: Executor = container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java))
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor: Executor = container.get(Qualified(LightweightQualifier::class.java, Executor::class.java))
                return executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor: Executor = container.get(Qualified(BlockingQualifier::class.java, Executor::class.java))
                return executor.asCoroutineDispatcher()
            }
            else -> {
                // Reached for kind 3 and for any other value; a factory built with 7 would still
                // yield the UI dispatcher.
                val executor: Executor = container.get(Qualified(UiQualifier::class.java, Executor::class.java))
                return executor.asCoroutineDispatcher()
            }
        }
    }
}
