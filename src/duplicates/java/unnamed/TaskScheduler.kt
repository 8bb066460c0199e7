/*
 * Keeps one delayed runnable per key that sends message code 3 to the handler once idleTimeout
 * (default 90 minutes) passes on the executor. The key map is guarded by lock, and cancel removes
 * a key's runnable and posts it at once.
 */
package unnamed

public class TaskScheduler
    @JvmOverloads
    constructor(
        private val executor: Scheduler4,
        private val handler: Handler2,
        private val idleTimeout: Long = 90 * 60 * 1000L,
    ) {
        private val lock = Any()
        private val idleTasks: MutableMap<DataWrapper, Runnable> = mutableMapOf()

        public fun cancel(key: DataWrapper) {
            val task =
                synchronized(lock) {
                    idleTasks.remove(key)
                }
            if (task != null) {
                executor.post(task)
            }
        }

        public fun schedule(messageId: DataWrapper) {
            val runnable = Runnable { fireTask(messageId) }
            synchronized(lock) {
                // Scheduling the same key again replaces the stored runnable, so cancel only
                // reaches the latest one.
                idleTasks.put(messageId, runnable)
            }
            executor.postDelayed(idleTimeout, runnable)
        }

        private fun fireTask(messageId: DataWrapper) {
            handler.sendMessage(messageId, 3)
        }
    }
