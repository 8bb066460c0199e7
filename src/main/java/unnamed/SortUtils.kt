package unnamed

import java.io.File

/** The export list's order of a volume's texts: the book screen's chapter order (BookFileLister). */
object SortUtils {
    /**
     * Sorts items by their files in order's way and returns the comparator, so the next volume's
     * items reuse it: under MANUALLY their stored order first, then the chapter number (under the
     * chapter number orders), then the name.
     */
    @JvmStatic
    fun <T> createListComparator(order: ChapterSortingMode, items: MutableList<T>, key: (T) -> File, previous: Comparator<T>?): Comparator<T> {
        val comparator = previous ?: BookFileLister.chapterOrder(order, { key(it).parentFile ?: key(it) }, key)
        items.sortWith(comparator)
        return comparator
    }
}
