/*
 * Shares one `FileObserver` per canonical path among any number of listeners, reporting only
 * `MOVED_TO` events. `WATCHERS` and the listener counts change only under `LOCK`: watching starts
 * with the first listener and stops when the last one leaves. The listener list is copy-on-write,
 * so `onEvent` can iterate it while listeners are added or removed. `observeFlow` builds a
 * per-file flow on top of the directory observers.
 */
package unnamed

import android.os.FileObserver
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class MulticastFileObserver private constructor(
    private val path: String
) : FileObserver(path, FileObserver.MOVED_TO) {
    private val listeners = CopyOnWriteArrayList<(String?) -> Unit>()
    override fun onEvent(event: Int, path: String?) {
        listeners.forEach { it(path) }
    }

    companion object {
        private val LOCK = Any()
        /**
         * Keys are canonical paths, so different spellings of one directory share a single
         * observer.
         */
        private val WATCHERS = linkedMapOf<String, MulticastFileObserver>()

        private fun removeListener(path: String, listener: (String?) -> Unit) {
            synchronized(LOCK) {
                WATCHERS[path]?.let { observer ->
                    observer.listeners -= listener
                    // Stopping and dropping the entry together means the next `observe` for this
                    // path creates a fresh observer.
                    if (observer.listeners.isEmpty()) {
                        WATCHERS -= path
                        observer.stopWatching()
                    }
                }
            }
        }

        fun observe(file: File, listener: (String?) -> Unit): DisposableHandle {
            val path = file.canonicalFile.path
            synchronized(LOCK) {
                val observer = WATCHERS.getOrPut(path) {
                    MulticastFileObserver(path)
                }
                observer.listeners += listener
                // A size of 1 means the observer was just created, because empty observers are
                // always removed, so `startWatching` runs once per observer.
                if (observer.listeners.size == 1) observer.startWatching()
            }
            return DisposableHandle {
                removeListener(path, listener)
            }
        }

        /**
         * Watches the parent directory and emits only when the moved-in entry's name equals the
         * file's name. The initial `send` gives collectors a value at once, and cancelling
         * collection disposes the listener. A file without a parent throws at `parentFile!!`.
         */
        fun observeFlow(file: File): Flow<Unit> = channelFlow {
            val handle = MulticastFileObserver.observe(file.parentFile!!) { path ->
                if (path == file.name) trySendBlocking(Unit)
            }
            send(Unit)
            awaitClose {
                handle.dispose()
            }
        }
    }
}
