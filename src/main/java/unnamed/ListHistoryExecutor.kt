package unnamed

import core.writer.db.AppDb

internal class ListHistoryExecutor : UseCase<Unit, List<SnapshotIndex>> {
    override suspend fun exec(input: Unit): List<SnapshotIndex> {
        val snapshots = AppDb.instance.countDao.getAllEntries().exec(Unit)
        snapshots.forEach { snapshot ->
            snapshot.key
            // The key and whether the file still exists are worked out here, off the main thread,
            // so the list shows without touching the disk.
            snapshot.isFile(true)
        }
        return snapshots
    }
}
