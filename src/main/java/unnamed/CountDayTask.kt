package unnamed

import core.writer.db.AppDb

class CountDayTask(private val dao: EntryStore) : UseCase<Unit, KeyTracker> {

    override suspend fun exec(w: Unit): KeyTracker {
        val addEffect = AppContext.get().dbFile
        val taskResult = AppDb.getCountDao()
            .countTask(addEffect)
            .exec(Unit)

        val dc = DailyCount()
        dc.copyFrom(taskResult)
        dao.saveEntry(dc)

        // The best day only ever rises, e.g. 1200 against a record of 1000 becomes 1200.
        if (dc.charCount > EncryptedMmkvStore.transformer.bestDayCount) {
            EncryptedMmkvStore.transformer.bestDayCount = dc.charCount
        }

        return taskResult
    }
}
