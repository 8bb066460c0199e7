package unnamed

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesView

/**
 * Helper for migrating legacy SharedPreferences into DataStore.
 *
 * During migration, SharedPreferences entries whose keys are not yet present in
 * the DataStore are copied over using a basic type mapping
 * (Boolean/Float/Int/Long/String/StringSet).
 */
object MigrationSupport {

    /**
     * Marker set meaning "migrate every key". It is compared by identity, so
     * only this instance has that meaning.
     */
    val allKeys: Set<String> = LinkedHashSet()

    /**
     * Returns the predicate that decides whether migration runs. With allKeys it always runs. For
     * any other set, it runs when at least one listed key is absent from the destination.
     */
    fun getShouldRunMigration(keys: Set<String>): suspend (ValueStore) -> Boolean =
        { prefs: ValueStore ->
            val existing = prefs.entries.keys.map { it.name }
            // With 'allKeys' the migration always runs.
            // Otherwise migrate ONLY if at least one of the given keys is missing.
            if (keys === allKeys) {
                true
            } else {
                // For an empty set other than allKeys, any() is false, so the migration never
                // runs.
                keys.any { key -> key !in existing }
            }
        }

    /**
     * Migration that moves legacy values whose keys are not yet in the
     * DataStore into it, preserving their basic types.
     */
    fun migrationFunction(): suspend (SharedPreferencesView, ValueStore) -> ValueStore =
        { sharedPreferencesView, currentData ->
            val destinationKeys = currentData.entries.keys.map { it.name }

            // Copy only keys that don't already exist in the destination
            val legacyValues: Map<String, Any?> = sharedPreferencesView.all.filterKeys { it !in destinationKeys }

            val result = currentData.toMutablePreferences()
            legacyValues.forEach { (key, value) ->
                when (value) {
                    is Boolean -> result[booleanKey(key)] = value
                    is Float -> result[floatKey(key)] = value
                    is Int -> result[intKey(key)] = value
                    is Long -> result[longKey(key)] = value
                    is String -> result[stringKey(key)] = value
                    is Set<*> -> {
                        // Assume string set
                        @Suppress("UNCHECKED_CAST")
                        result[stringSetKey(key)] = value as Set<String>
                    }
                }
            }
            result.toPreferences()
        }

    /**
     * Creates a [SharedPreferencesMigration] which copies any legacy
     * SharedPreferences (that are not already present in the new DataStore) into
     * the DataStore with the same key names and basic types. When [keys] is not
     * [allKeys], migration runs only if one or more of those keys are missing
     * from the destination DataStore.
     *
     * @param context Application context
     * @param sharedPreferencesName Legacy SharedPreferences file name
     * @param keys Set of DataStore key names to consider. Pass [allKeys] to migrate any non-destination keys.
     */
    fun createDataStore(
        context: Context,
        sharedPreferencesName: String,
        keys: Set<String> = allKeys,
    ): SharedPreferencesMigration<ValueStore> =
        if (keys === allKeys) {
            // The allKeys marker is not passed on as a key set, which leaves the migration's own
            // default in place.
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = sharedPreferencesName,
                shouldRunMigration = getShouldRunMigration(keys),
                migrate = migrationFunction()
            )
        } else {
            // Other key sets are passed through, and the predicate checks the same keys.
            SharedPreferencesMigration(
                context,
                sharedPreferencesName,
                keys,
                getShouldRunMigration(keys),
                migrationFunction()
            )
        }
}
