package unnamed

/**
 * Loads the legacy entries from the document and internal sources and returns them as one combined list.
 */
class ListLegacyTaskLoader : Flow2<Unit, List<*>> {

    override suspend fun loadList(unit: Unit): List<*> {
        // Either source may be missing at any step of this chain; a missing source is skipped, not
        // an error.
        val documents = BackupTaskState.DOCUMENT.entry.kind?.fetchList()?.loadList(Unit)
        val internals = BackupTaskState.INTERNAL.entry.kind?.fetchList()?.loadList(Unit)

        // Document entries come first as ItemHolder, then internal entries as SourceHolder.
        val list = mutableListOf<Any?>()
        if (documents != null) list.addAll(documents.map { ItemHolder(it) })
        if (internals != null) list.addAll(internals.map { SourceHolder(it) })
        return list
    }

}
