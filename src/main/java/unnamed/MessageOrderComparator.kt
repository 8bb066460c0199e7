/*
 * Orders FileMessage values by mark, ascending, through compareValues.
 */
package unnamed

import java.util.Comparator

class MessageOrderComparator : Comparator<FileMessage> {
    override fun compare(first: FileMessage, second: FileMessage): Int = compareValues(first.mark, second.mark)
}
