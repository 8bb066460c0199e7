/*
 * Migrates data out of a SharedPreferences file in steps driven by the store. accepts decides
 * whether migration is needed, and transform hands a view of the file plus the current data to
 * migrateFunction. loadAll then removes the migrated keys and deletes the file once it is empty.
 * keysToMigrate is shared by these steps, and null there means all keys. The file is opened lazily
 * on first use.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.migrations.SharedPreferencesView

/**
 * Moves preferences from a [SharedPreferences] file into the store and removes the migrated keys from the file
 * afterwards. When [RegisteredNames.registeredNames] is passed as the key set, every key is migrated.
 */
public class SharedPreferencesMigration<T> private constructor(
    produceSharedPreferences: () -> SharedPreferences,
    keysToMigrate: Set<String>,
    private val shouldMigratePredicate: suspend (T) -> Boolean,
    private val migrateFunction: suspend (SharedPreferencesView, T) -> T,
    private val context: Context?,
    private val sharedPreferencesName: String?,
) : SuspendingStore<T> {

    public constructor(
        context: Context,
        sharedPreferencesName: String,
        keysToMigrate: Set<String> = RegisteredNames.registeredNames,
        shouldMigratePredicate: suspend (T) -> Boolean = {
            true
        },
        migrateFunction: suspend (SharedPreferencesView, T) -> T,
    ) : this(
        {
            // Mode 0 is Context.MODE_PRIVATE.
            context.getSharedPreferences(
                sharedPreferencesName,
                0
            )
        },
        keysToMigrate,
        shouldMigratePredicate,
        migrateFunction,
        context,
        sharedPreferencesName
    )

    /**
     * Compared by identity: only the exact RegisteredNames.registeredNames instance means migrate
     * everything, stored as null. Any other set, even one with equal contents, is copied, so
     * clearing it later leaves the caller's set untouched.
     */
    private val keysToMigrate: MutableSet<String>? =
        if (keysToMigrate === RegisteredNames.registeredNames) null else keysToMigrate.toMutableSet()

    private val sharedPreferences: SharedPreferences by lazy(produceSharedPreferences)

    override suspend fun accepts(currentData: T): Boolean {
        // A false predicate rules out migration. Otherwise, with explicit keys, one present key is
        // enough; with all keys, any entry at all is enough.
        return if (!shouldMigratePredicate(currentData)) false else this.keysToMigrate?.any(
            sharedPreferences::contains
        ) ?: this.sharedPreferences.all.isNotEmpty()
    }

    override suspend fun loadAll() {
        val editor = this.sharedPreferences.edit()
        val set = this.keysToMigrate
        if (set == null) {
            editor.clear()
        } else {
            for (key in set) {
                editor.remove(key)
            }
        }
        // commit writes synchronously and returns false on failure; in that case the key set is
        // kept and the failure goes to FileTransaction.throwIoException.
        if (editor.commit()) {
            if (this.sharedPreferences.all.isEmpty() && this.context != null && this.sharedPreferencesName != null) {
                this.deleteSharedPreferencesByName(this.context, this.sharedPreferencesName)
            }
            val keysToMigrate = this.keysToMigrate
            if (keysToMigrate != null) {
                // Emptied only after a successful commit, so a later accepts call with this set
                // returns false.
                keysToMigrate.clear()
            }
        } else {
            FileTransaction.throwIoException("Unable to delete migrated keys from SharedPreferences.")
        }
    }

    override suspend fun transform(currentData: T): T {
        return this.migrateFunction(
            SharedPreferencesView(this.sharedPreferences, this.keysToMigrate),
            currentData
        )
    }

    private fun deleteSharedPreferencesByName(context: Context, name: String) {
        Api24Impl.deleteSharedPreferences(context, name)
    }

    private object Api24Impl {
        @JvmStatic
        fun deleteSharedPreferences(context: Context, name: String): Boolean {
            return context.deleteSharedPreferences(name)
        }
    }
}
