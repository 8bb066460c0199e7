/*
 * Collects backup items from the document and internal connection types into one list, with
 * document items wrapped as ValueProvider first and internal items as LegacyValueProvider after.
 */
package unnamed

class ListLegacyTask : UseCase<Unit, List<Any>> {

    override suspend fun exec(params: Unit): List<Any> {
        // A null backup mode or use case leaves that source null, and orEmpty then adds nothing
        // for it.
        val newDocsBackup: List<StorageItem>? = ConnectionType.DOCUMENT.options()
                .backupMode()?.toUseCase()?.exec(Unit)
        val oldDocsBackup: List<StorageItem>? = ConnectionType.INTERNAL.options()
                .backupMode()?.toUseCase()?.exec(Unit)

        val result = newDocsBackup?.map { ValueProvider(it) }.orEmpty().toMutableList().apply {
            oldDocsBackup?.map { LegacyValueProvider(it) }.orEmpty().let { addAll(it) }
        }

        return result
    }
}
