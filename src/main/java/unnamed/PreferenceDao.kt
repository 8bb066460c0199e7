/*
 * Reads and writes Preference rows inside CoroutineBridgeKt2.processBlocking. register upserts
 * through PreferenceInsertAdapter, and lookupId selects long_value for a key.
 */
package unnamed

import kotlin.reflect.KClass

class PreferenceDao(private val db: WorkDatabase2) : RecordLookup {
    companion object {
        @JvmStatic
        fun dependencies(): List<KClass<*>> = emptyList()

        @JvmStatic
        fun insertInternal(dao: PreferenceDao, preference: PreferenceItem, context: ActionContext) {
            dao.insertAdapter.writeTo(context, preference)
        }

        @JvmStatic
        fun queryLong(sql: String, key: String, context: ActionContext): Long? {
            // The statement is closed in finally, even if binding or stepping throws.
            val statement = context.prepare(sql)
            try {
                statement.bindText(1, key)
                // Returns null both when no row matches and when the stored long_value is NULL, so
                // the two cases cannot be told apart.
                return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }
    }

    private val insertAdapter = PreferenceInsertAdapter()

    override fun register(preference: PreferenceItem) {
        CoroutineBridgeKt2.processBlocking(db, false, true) { action: ActionContext ->
            insertInternal(this@PreferenceDao, preference, action)
        }
    }

    override fun lookupId(key: String): Long? {
        return CoroutineBridgeKt2.processBlocking(db, true, false) { action: ActionContext ->
            queryLong("SELECT long_value FROM Preference where `key`=?", key, action)
        }
    }
}
