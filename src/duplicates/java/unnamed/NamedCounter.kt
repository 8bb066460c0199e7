/*
 * Adds up the record counts of four stores and reports that sum as the checkpoint's current value.
 * The superclass receives the same sum once, at construction, as its starting value.
 */
package unnamed

/**
 * Counter with name.
 */
open class NamedCounter(name: String? = null) : Checkpoint(KeyValueStores.countItems(), name) {

    override fun currentValue(): Int = KeyValueStores.countItems()

    companion object {
        private fun KeyValueStores.countItems(): Int {
            val service = SessionManager.current().keyValueStore().countRecords()
            val attr = FileMessage.Companion.fileMsgType.countRecords()
            val session = ActivityLifecycleTracker.pausedKeyValue().countRecords()
            val mmkv = MmkvConfigStore.instance().configStore().countRecords()
            // The result is recomputed on every call, so it reflects the stores at that moment.
            return service + attr + session + mmkv
        }
    }
}
