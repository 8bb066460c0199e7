/*
 * Reads and writes a WebviewConfiguration through a DataStore.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class WebviewConfigurationDataSource(
    private val dataStore: DataStore<WebviewConfiguration>,
) {
    suspend fun get(): WebviewConfiguration {
        return dataStore.data
            .catch { exception ->
                if (exception is CorruptionException) {
                    emit(WebviewConfiguration.getDefaultInstance())
                } else {
                    throw exception
                }
            }
            .first()
    }

    suspend fun set(value: WebviewConfiguration) {
        // Replaces the stored value as a whole.
        dataStore.updateData {
            value
        }
    }
}
