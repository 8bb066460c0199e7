/*
 * Worker that copies at most 100 of the oldest edit records from the legacy edit.db table
 * edit_record_v1 into the snapshot DAO, then deletes the legacy database whether the copy worked
 * or not. Read failures are reported and give null. Insert failures are swallowed in exec.
 */
package unnamed

import core.kit.CoreApp
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import core.writer.db.AppDb

/**
 * 从旧数据库 edit.db 的 edit_record_v1 表导出编辑记录并写入新表，完成后删除旧数据库
 */
class V2865MigrateEditRecordTask : BaseWorker<Unit>() {

	companion object {
		const val LEGACY_DB_NAME = "edit.db"
	}

	override suspend fun exec(input: Unit) {
		try {
			migrateRecords()
		} catch (e: Exception) {
			// Migration failures are ignored; the legacy db is deleted regardless
		} finally {
			// Delete the old db
			deleteLegacyDbFiles()
		}
	}

	suspend fun migrateRecords() {
		val records = dumpLegacyData()
		// A null result (read failure) and an empty result both skip the insert, and exec's
		// finally still deletes the database.
		if (records.isNullOrEmpty()) {
			return
		}

		// Insert into the new table
		val presentRemover = AppDb.snapshotDao.migrate(records)
		// The value returned by migrate is invoked once with Unit right after the insert.
		presentRemover.invoke(Unit)
	}

	fun deleteLegacyDbFiles() {
		try {
			// Context.deleteDatabase also removes the database's journal files, and any failure
			// here is only reported.
			CoreApp.instance.deleteDatabase(LEGACY_DB_NAME)
		} catch (e: Exception) {
			ErrorReporter.report(e, "deleteLegacyDbFiles: Something went wrong while deleting legacy db files")
		}
	}

	fun dumpLegacyData(): List<EditRecord>? {
		try {
			val result = mutableListOf<EditRecord>()
			// openOrCreateDatabase creates an empty edit.db if none exists. The query then fails
			// on the missing table, and the error is reported with null returned.
			val dbFile = CoreApp.instance.openOrCreateDatabase(LEGACY_DB_NAME, Context.MODE_PRIVATE, null)
			dbFile.use { db: SQLiteDatabase ->
				val sql = """
                SELECT path, text_index, time FROM edit_record_v1 
                ORDER BY time 
                LIMIT ?
                """

				db
					.rawQuery(sql, arrayOf("100"))
					.use { cur: Cursor ->
						for (idx in 0 until MathUtils.minInt(cur.count, 100)) {
							if (!cur.moveToNext()) {
								break
							}

							val path = if (cur.isNull(0)) null else cur.getString(0)
							val textIndex = if (cur.isNull(1)) null else cur.getInt(1)
							val ms = if (cur.isNull(2)) null else cur.getLong(2)

							// Rows with a null or empty path, or a null index or time, are
							// skipped, so the list can hold fewer rows than the query returned.
							if (path.isNullOrEmpty() || textIndex == null || ms == null) {
								continue
							}

							val record = EditRecord(
								path = path,
								textIndex = textIndex,
								time = ms
							)
							result.add(record)
						}
					}
			}
			return result
		} catch (e: Exception) {
			ErrorReporter.report(e, "dumpLegacyData: Something went wrong while dumping legacy data")
			return null
		}
	}
}
