/*
 * Room connection pool with one SQLite connection, opened lazily on first use. Each outermost
 * useConnection builds a for_ from the supplied block and that connection. It puts the for_ into
 * the coroutine context, so nested useConnection calls in the same coroutine reuse it instead of
 * building another.
 */
package unnamed

import androidx.room.coroutines.ConnectionPool
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import androidx.sqlite.SQLiteDriver

class PassthroughConnectionPool(
    private val driver: SQLiteDriver,
    private val fileName: String,
    private val block: suspend (suspend () -> Any?) -> Any?
) : ConnectionPool {
    class ConnectionElement(val connection: androidx.room.coroutines.for_) : CoroutineContext.Element {
        companion object Key : CoroutineContext.Key<ConnectionElement>

        override val key: CoroutineContext.Key<ConnectionElement>
            get() = Key
    }

    private val lazyConnection = lazy { driver.open(fileName) }

    override suspend fun <R> useConnection(
        isReadOnly: Boolean,
        block: suspend androidx.room.Transactor.() -> R
    ): R {
        val coroutineContext = kotlin.coroutines.coroutineContext
        val connectionElement = coroutineContext[ConnectionElement]

        val connection = connectionElement?.connection
        // Inside an outer useConnection the context already holds the for_, so the block runs on
        // it directly.
        if (connection != null) return connection.block()
        val borrowedConnection = androidx.room.coroutines.for_(this.block, lazyConnection.value)
        return withContext(ConnectionElement(borrowedConnection)) {
            borrowedConnection.block()
        }
    }

    override fun close() {
        // Closes the connection only if it was opened, so close never opens one just to shut it.
        if (lazyConnection.isInitialized()) lazyConnection.value.close()
    }
}
