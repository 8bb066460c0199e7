/*
 * Fans out FileMessage broadcasts to handlers, which get each accepted message at once, and to
 * listeners, which get batches. Each broadcast launches a coroutine on Dispatchers.Default. The
 * coroutine dispatches to handlers, then appends the message to a mutex-guarded pending list.
 * After 200 ms, a coroutine whose message has a mark equal to FILE_MSG_TYPE.value takes the whole
 * list, sorts it by mark and hands each listener the messages it accepts. The subscriber lists are
 * guarded by synchronizing on each list.
 */
package unnamed

import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds

object FileMessenger {
    /**
     * Guards every read and swap of pendingMessages between broadcast coroutines.
     */
    private val mutex = Mutex(false)

    @Volatile
    private var pendingMessages: LinkedList<FileMessage>? = null

    private val handlers = ArrayList<Handler>(16)
    private val listeners = ArrayList<Listener>(16) // listeners list

    interface Handle {

    }

    /** Takes each message it accepts at once, as it is broadcast. */
    interface Handler {
        fun accepts(msg: FileMessage): Boolean

        fun dispatch(msg: FileMessage)
    }

    /** Takes the messages it accepts in batches, once the broadcasts pause for 200 ms. */
    interface Listener {
        fun accepts(msg: FileMessage): Boolean

        fun onBatch(msgs: List<FileMessage>)
    }

    fun currentHandle(): Handle? = null

    /**
     * Returns the launched Job; delivery happens asynchronously.
     */
    fun broadcast(msg: FileMessage) = SharedScope.sharedFlow.launch(Dispatchers.Default) {
        currentHandle()
        dispatch(msg)
        mutex.withLock {
            (pendingMessages
                    ?: LinkedList<FileMessage>().also { pendingMessages = it }).add(msg)
        }

        delay(200.milliseconds)
        // only the most recent message flushes the queued batch
        if (msg.mark != FileMessage.FILE_MSG_TYPE.value) return@launch
        mutex.withLock {
            // The list is taken and the field cleared in one locked step, so messages broadcast
            // meanwhile start a new batch.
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
        // The lock is held while each handler runs, so adding or removing a handler waits until
        // dispatch ends.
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
                // out is allocated only when this listener accepts a message, so a listener
                // accepting none is never called.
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

    fun removeListener(listener: Listener) = synchronized(listeners) { listeners.remove(listener) }

    fun addListener(listener: Listener) = synchronized(listeners) { listeners.add(listener) }

    fun removeHandler(handler: Handler) = synchronized(handlers) { handlers.remove(handler) }

    /**
     * Duplicates are not checked, so a handler added twice is dispatched to twice.
     */
    fun addHandler(handler: Handler) = synchronized(handlers) { handlers.add(handler) }
}
