package unnamed

/**
 * Data access for the `count` table: one row of totals per day start.
 */
interface EditRecordDaoApi {
    /** The rows whose day start is at or before [dayStart], newest first, at most [limit]. */
    suspend fun loadEntries(dayStart: Long, limit: Int): List<DailyCount>

    /** Inserts [count], replacing the row of the same day start. */
    suspend fun saveEntry(count: DailyCount)
}
