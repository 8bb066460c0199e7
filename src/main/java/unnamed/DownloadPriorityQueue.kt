/*
 * Runs suspend tasks one at a time, lowest priority value first. Each call adds an item to the
 * queue under the mutex and publishes the queue head to shared state. It then suspends until that
 * head is its own item, runs the task, and finally removes the item and publishes the next head.
 */
package unnamed

import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DownloadPriorityQueue(private val container: InitState) {
    private val currentItem = createState<QueueItem?>(null)
    private val mutex = Mutex()
    private val queue =
        PriorityQueue<QueueItem>(50, compareBy<QueueItem> { it.priority })

    suspend fun runWithPriority(priority: Int, task: suspend () -> Unit) {
        val queueItem = QueueItem(priority)
        mutex.withLock {
            queue.offer(queueItem)
            currentItem.value = queue.peek()
        }

        try {
            // Suspends until this item is at the head of the queue
            findFirst(currentItem, predicate = { it === queueItem })

            runCatching {
                task()
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                if (container.listener.isActive()) return@onFailure
                throw throwable
            }
        } finally {
            // NonCancellable makes a cancelled caller still remove itself; otherwise its item
            // would stay at the head and block every waiter.
            withContext(NonCancellable) {
                mutex.withLock {
                    queue.remove(queueItem)
                    currentItem.value = queue.peek()
                }
            }
        }
    }

    class QueueItem(
        val priority: Int,
    )
}
