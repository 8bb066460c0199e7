package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Simple identifiable task that gets counted each time it is attempted.
 */
abstract class CountedTask(val label: String? = null) {

    val counter = AtomicInteger(0)

    val attempts: Int
        get() = counter.get()

    abstract fun execute()

    fun attempt(): Int {
        // The count rises before execute runs, so a throwing attempt is still counted; the first
        // attempt returns 1.
        val attempt = counter.addAndGet(1)
        execute()
        return attempt
    }

    override fun toString(): String = "$label:$attempts"
}
