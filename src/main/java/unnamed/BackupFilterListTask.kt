/*
 * Runs the wrapped filter flow and rethrows its failure. It then prunes the list with isEligible
 * as the predicate and can sort it with larger parsed timestamps first.
 */
package unnamed

import java.util.LinkedList

class BackupFilterListTask(
    val filter: Flow2<Unit, List<StorageItem>>,
    val sortResults: Boolean
) : Flow2<Unit, List<StorageItem>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun exec(value: Unit): List<StorageItem> {
        val result = filter.execSafe(Unit)
        val error = result.exceptionOrNull()
        if (error != null) throw error
        val items = result.getOrNull()
        // Reuse lists that are already mutable, copy the others
        val mutableItems: MutableList<StorageItem>? = when {
            items == null -> null
            // Lists of these types are changed in place, so the filter's own list object is the
            // one returned.
            items is ArrayList<*> || items is LinkedList<*> -> items as MutableList<StorageItem>
            else -> items.toMutableList()
        }
        return mutableItems?.also { list ->
            list.removeAllIfList(::isEligible)

            if (sortResults) {
                // Lists with zero or one item skip sorting.
                if (list.size > 1) list.sortWith(BackupFilterComparator())
            }
        } ?: Errors3.throwIllegalState()
    }

    companion object {
        @JvmStatic
        fun isEligible(item: StorageItem): Boolean {
            // True only when the name passes isBackupName and parse does not return -1L.
            return BackupFileFilter.isBackupName(item.name) && WriterBackupHelper.parse(item.name) != -1L
        }
    }
}
