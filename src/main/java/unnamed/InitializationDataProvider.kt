/*
 * Builds InitializationData in one suspend call: entries come from the data source scoped to the
 * current state when one exists, otherwise an unscoped fetch; then the processor's spec is added.
 */
package unnamed

class InitializationDataProvider(
    private val dataSource: ItemProvider,
    private val configSource: StatusSource,
    private val processor: SuspendAction
) : SuspendableTask {
    override suspend fun execute(): InitializationData {
        val builder = InitializationDataDsl.wrap(InitializationData.newBuilder())
        builder.addEntry(
            configSource.getState()?.let { stateMachine ->
                dataSource.fetchItemsFor(stateMachine)
            } ?: dataSource.fetchItems()
        )

        builder.addSpec(
            processor.execute()
        )

        return builder.build()
    }
}
