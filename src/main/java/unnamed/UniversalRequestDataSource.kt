/*
 * Reads and edits a DataStore-backed protobuf of stored requests keyed by string. Each update
 * copies the current message into a builder, applies one put or remove, and stores the rebuilt
 * message.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.goto_

class UniversalRequestDataSource(private val dataStore: UniversalRequestDataStore) {
    suspend fun get(): StoredRequests {
        return (dataStore.store.data.catch {
            // A corrupted store reads as the empty default message; any other error is rethrown to
            // the caller.
            if (it is CorruptionException) emit(StoredRequests.getDefaultInstance())
            else throw it
        }).first()
    }

    suspend fun remove(key: String) {
        dataStore.store.updateData { current ->
            val builder = current.toBuilder()
            builder.removeRequest(key)
            builder.build()
        }
    }

    suspend fun set(key: String, value: goto_) {
        dataStore.store.updateData { current ->
            val builder = current.toBuilder()
            builder.putRequest(key, value)
            builder.build()
        }
    }
}
