/*
 * Fetches the edit records from the app database's DAO, calls refresh then update on each item,
 * and returns that same list.
 */
package unnamed

import core.writer.db.AppDb

class ListHistoryTask : UseCase<Unit, List<FileItem3>> {
    override suspend fun exec(params: Unit): List<FileItem3> {
        val lo = AppDb.instance.countDao.getEditRecordDao()
        val list = lo.exec(Unit)

        for (n in list) {
            n.refresh()
            n.update()
        }
        return list
    }
}
