/*
 * Edits DataStore preferences in one read-modify-write: the transform mutates a mutable copy of
 * the current values, and that copy is stored and returned.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return updateData { currentPreferences: Preferences ->
        val mutablePreferences = currentPreferences.toMutablePreferences()
        transform(mutablePreferences)
        mutablePreferences
    }
}
