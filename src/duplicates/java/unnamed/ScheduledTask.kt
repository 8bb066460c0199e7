/*
 * Named task that joins at most one TaskQueue: initQueue keeps the first queue, ignores a repeat
 * of that queue, and calls Errors3.fail for any other.
 */
package unnamed

abstract class ScheduledTask(val name: String, val exclusive: Boolean = true) {
    var deadline: Long = -1
    var queue: TaskQueue? = null
        private set

    fun initQueue(queue: TaskQueue) {
        val holder = this.queue
        if (holder == queue) return
        if (holder == null) {
            this.queue = queue
            return
        }
        Errors3.fail("task is in multiple queues")
    }

    abstract fun computeDelay(): Long

    override fun toString(): String {
        return name
    }
}
