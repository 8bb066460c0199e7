/*
 * Counts the root directory through the count DAO, saves the result as a daily entry, raises the
 * stored maximum day count when this character count exceeds it, and returns the raw result.
 */
package unnamed

import core.writer.db.AppDb

class CountDayTask(private val dao: EditRecordDaoApi) : UseCase<Unit, KeyTracker> {

    override suspend fun exec(w: Unit): KeyTracker {
        val addEffect = AppDirectories.INSTANCE.resolveRootDir()
        val taskResult = AppDb.instance.getCountDao()
            .readFileInfo(addEffect)
            .exec(Unit)

        val dc = DailyCount()
        dc.copyFrom(taskResult)
        dao.saveEntry(dc)

        if (dc.charCount > MmkvConfigStore.getNativeValue().maxDayCountLength2) {
            MmkvConfigStore.getNativeValue().setMaxDayCountLength(dc.charCount)
        }

        return taskResult
    }
}
