package unnamed

import core.writer.db.AppDb

internal class ListHistoryExecutor : Flow2<Unit, List<SnapshotIndex>> {
    override suspend fun execute(input: Unit): List<SnapshotIndex> {
        val snapshots = AppDb.instance.countDao.listSnapshots().execute(Unit)
        snapshots.forEach { snapshot ->
            snapshot.key
            // Each listed snapshot is deleted before the list is returned, so callers receive
            // entries already removed.
            snapshot.delete()
        }
        return snapshots
    }
}
