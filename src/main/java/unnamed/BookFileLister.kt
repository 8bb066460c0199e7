package unnamed

import java.io.File
import java.util.LinkedList

class BookFileLister : Flow2<BookFileLister.Params, BookResult> {
    data class Params(
            val book: FileRef
    )

    /**
     * Lists the book's visible files in order, reorders them with the default sort mode, then
     * wraps the result.
     */
    override suspend fun load(params: Params): BookResult {
        val files = loadFiles(params.book)
        sortFiles(params.book, files)
        return BookResult(params.book, files)
    }

    /**
     * An ArrayList or LinkedList from the sorted listing is returned as-is; any other List is
     * copied into a new mutable list.
     */
    fun loadFiles(book: FileRef): List<Item> {
        val orderComparator = FileOrderComparator(book)
        val list = FileSequences.sortedList(
                book.root.createFileLoader(filter = ::isVisible),
                orderComparator)
        if (list is ArrayList) {
            return list
        }
        if (list is LinkedList) {
            return list
        }
        return list.toMutableList()
    }

    fun sortFiles(book: FileRef, list: List<Item>) {
        var comparator: Comparator<ItemPresenter>? = null
        var firstSelected = -1
        list.forEachIndexed { pos, item ->
            if (firstSelected == -1 && item.isSelected) {
                firstSelected = pos
            }
            comparator = SortUtils.createListComparator(
                    AppSettings.sortItems.sortMode(),
                    item.chapters,
                    ::bookFile,
                    comparator
            )
        }
        // Items are sorted by their dir, relative to the book root.
        FileSortMode.DEFAULT.sortList(list, root = book.root, toFile = ::fileOf)
    }

    companion object {
        private val debugFlag = ValueState<Boolean>(initial = false)
        var debug: Boolean by debugFlag

        /**
         * Hidden files are skipped while listing, so they never reach the result.
         */
        private fun isVisible(file: File): Boolean = !file.isHidden

        private fun bookFile(item: ItemPresenter): File = item.file

        private fun fileOf(item: Item): File = item.dir
    }
}
