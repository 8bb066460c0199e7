/*
 * Wraps another use case that lists storage items and turns its result into a filtered list. Any
 * error from the inner task is rethrown, and a null value goes to fail(). Entries are kept only
 * when BackupFileFilter accepts the name and a backup time can be parsed from it. When sortResults
 * is set, the list is ordered by parsed time, largest first.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedList

class BackupFilterTask(
    private val task : UseCase<Unit, List<StorageItem>>,
    private val sortResults : Boolean,
) : UseCase<Unit, List<StorageItem>> {
    override suspend fun exec(params : Unit): List<StorageItem>? {
        val result = task.executeSafe(Unit)
        result.getErrorOrNull()?.let { throw it }

        // ArrayList and LinkedList results are filtered in place; any other list is copied so
        // retainAll and sortWith have a mutable list.
        val list = result.getValueOrNull()?.let {
            when (it) {
                is ArrayList -> it
                is LinkedList -> it
                else -> it.toMutableList()
            }
        }

        return list.also {
            if(it != null){
                it.retainAll { entry -> isValidEntry(entry) }

                // Lists of zero or one entry are left unsorted.
                if(sortResults && it.size > 1){
                    it.sortWith(ReverseTimeComparator<StorageItem>())
                }
            }else fail()
        }
    }

    class ReverseTimeComparator<T> : Comparator<StorageItem>{
        override fun compare(o1: StorageItem?, o2: StorageItem?): Int {
            val date1 = parseBackupTime(o1!!.name)
            val date2 = parseBackupTime(o2!!.name)

            // The arguments are swapped to sort in descending order: parsed times 5 and 9 put 9
            // first.
            return compareValues(date2, date1)
        }
    }

    companion object {
        /**
         * Rejecting names that parse to -1 also means the comparator only sees names with a
         * parseable time.
         */
        fun isValidEntry(entry : StorageItem) : Boolean
            = BackupFileFilter.accepts(entry.name) && parseBackupTime(entry.name) != -1L
    }
}
