package unnamed

import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds

object FileMessenger {
    private val mutex = createMutex(false)

    @Volatile
    private var pendingMessages: LinkedList<FileMessage>? = null

    private val handlers = ArrayList<ObservableTask>(16)
    private val listeners = ArrayList<FileListener>(16) // listeners list

    interface Handle {

    }

    fun currentHandle(): Handle? = null

    fun broadcast(msg: FileMessage) = launchDefaultWith(SharedScope.sharedFlow, AppDispatchers.dispatcher) {
        currentHandle()
        dispatch(msg)
        mutex.withLock {
            (pendingMessages
                    ?: LinkedList<FileMessage>().also { pendingMessages = it }).add(msg)
        }

        delay(200.milliseconds)
        // only the most recent message flushes the queued batch
        if (msg.mark != FileMessage.markCounter.value) return@launchDefaultWith
        mutex.withLock {
            pendingMessages.also {
                pendingMessages = null
            }
        }?.takeIf { it.isNotEmpty() }?.also {
            if (it.size > 1) {
                it.sortWith(MessageOrderComparator())
            }
        }?.run {
            broadcastBatch(this)
        }
    }

    private fun dispatch(msg: FileMessage) {
        synchronized(handlers) {
            handlers.forEach {
                it?.takeIf { it.accepts(msg) }
                        ?.dispatch(msg)
            }
        }
    }

    private fun broadcastBatch(msg: List<FileMessage>) {
        synchronized(listeners) {
            listeners.forEach {
                var out: MutableList<FileMessage>? = null
                for (fy in msg) {
                    if (it?.accepts(fy) == true) {
                        if (out == null) {
                            out = arrayListOf()
                        }
                        out?.add(fy)
                    }
                }
                if (out != null && out.isNotEmpty()) {
                    it.onBatch(out)
                }
            }
        }
    }

    fun removeListener(listener: FileListener) = synchronized(listeners) { listeners.remove(listener) }

    fun addListener(listener: FileListener) = synchronized(listeners) { listeners.add(listener) }

    fun removeHandler(handler: ObservableTask) = synchronized(handlers) { handlers.remove(handler) }

    fun addHandler(handler: ObservableTask) = synchronized(handlers) { handlers.add(handler) }
}
