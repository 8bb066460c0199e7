package unnamed

/**
 * Loads the legacy entries from the document and internal sources and returns them as one combined list.
 */
class ListLegacyTaskLoader : UseCase<Unit, List<Any>> {

    override suspend fun exec(unit: Unit): List<Any> {
        // Either source may be missing at any step of this chain; a missing source is skipped, not
        // an error.
        val documents = BackupEntry.DOCUMENT.controller()?.listTask()?.exec(Unit)
        val internals = BackupEntry.INTERNAL.controller()?.listTask()?.exec(Unit)

        // Document entries come first as DocumentHolder, then internal entries as SourceHolder.
        val list = mutableListOf<Any>()
        if (documents != null) list.addAll(documents.map { DocumentHolder(it) })
        if (internals != null) list.addAll(internals.map { SourceHolder(it) })
        return list
    }

}
