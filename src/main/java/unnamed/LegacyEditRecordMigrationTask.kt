/*
 * Copies edit records from an old standalone SQLite database into the snapshot table of AppDb,
 * then removes the old database. exec reads up to 100 rows ordered by time and keeps only rows
 * with a non-empty path and non-null index and time. It inserts them only if any remain, and
 * deletes the legacy file in every case.
 */
package unnamed

import core.kit.CoreApp
import android.content.Context
import core.writer.db.AppDb

internal class LegacyEditRecordMigrationTask : HandlerTask() {

    companion object {

        private const val LEGACY_DB_FILE_NAME = "edit.db"
    }

    override suspend fun exec(event: Unit) {
        try {
            migrateRecords()
        } catch (e: Exception) {
            // Ignored; the legacy database is deleted either way
        } finally {
            deleteLegacyDbFiles()
        }
    }

    private suspend fun migrateRecords() {
        // A null dump means reading failed and was already reported; an empty list skips the
        // insert.
        dumpLegacyData()?.also {
            if (it.isNotEmpty()) {
                AppDb.instance
                    .getSnapshotDao()
                    .insertRecords(it)
                    .exec(Unit)
            }
        }
    }

    private fun deleteLegacyDbFiles() {
        try {
            CoreApp.instance
                .deleteDatabase(LEGACY_DB_FILE_NAME)
        } catch (e: Exception) {
            // A failed deletion is only reported, not rethrown, so exec ends normally even here.
            CrashHandler.INSTANCE.reportCrash(
                e, "deleteLegacyDbFiles: Something went wrong while deleting legacy db files"
            )
        }
    }

    /**
     * Returns null after reporting any read error, for example a missing table, and otherwise
     * returns the valid rows.
     */
    private fun dumpLegacyData(): List<EditRecord>? {
        return try {
            CoreApp.instance
                .openOrCreateDatabase(LEGACY_DB_FILE_NAME, Context.MODE_PRIVATE, null)
                .use { db ->
                    db.rawQuery(
                        """
                SELECT path, text_index, time FROM edit_record_v1 
                ORDER BY time 
                LIMIT ?
                """.trimIndent(), arrayOf("100")
                    ).use { cursor ->
                        val list = ArrayList<EditRecord>()

                        val size = cursor.count
                        // The bound repeats the SQL limit of 100, and moveToNext returning false
                        // ends the loop early. For example, a count of 3 gives at most 3
                        // iterations.
                        for (i in 0 until size.coerceAtMost(100)) {
                            if (cursor.moveToNext()) {
                                val path: String? = if (cursor.isNull(0)) null else cursor.getString(0)
                                val index: Int? = if (cursor.isNull(1)) null else cursor.getInt(1)
                                val time: Long? = if (cursor.isNull(2)) null else cursor.getLong(2)

                                // Rows with an empty path or any null column are skipped without a
                                // report, so the list can be shorter than the cursor count.
                                if (path?.isNotEmpty() == true && index != null && time != null) {
                                    list += EditRecord(
                                        path = path,
                                        textIndex = index,
                                        time = time,
                                    )
                                }
                            } else {
                                break
                            }
                        }

                        list
                    }
                }
        } catch (e: Exception) {
            CrashHandler.INSTANCE.reportCrash(
                e, "dumpLegacyData: Something went wrong while dumping legacy data"
            )
            null
        }
    }

}
