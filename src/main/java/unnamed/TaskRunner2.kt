/*
 * Dispatcher backed by an Executor that must be closed; its companion key narrows a context
 * element to TaskRunner2 and yields null otherwise.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

abstract class TaskRunner2() : TaskDispatcher2() , Closeable {
    abstract fun executor(): Executor

    companion object Companion : ForwardingFactory<TaskDispatcher2, TaskRunner2>(
        TaskDispatcher2.Key,
        { element: CoroutineContext.Element2 -> element as? TaskRunner2 }
    )
}
