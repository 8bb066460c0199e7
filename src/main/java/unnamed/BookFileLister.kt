package unnamed

import core.writer.util.file.FileType
import java.io.File

class BookFileLister : UseCase<BookFileLister.Params, BookResult> {
    data class Params(
            val book: FileRef
    )

    /**
     * Lists the book's visible folders with their chapters, orders the chapters, then wraps the
     * result.
     */
    override suspend fun exec(params: Params): BookResult {
        val files = loadFiles(params.book)
        sortFiles(params.book, files)
        return BookResult(params.book, files)
    }

    /**
     * The book's root comes first, then every visible folder under it, each parent before its
     * children and the folders of one parent in their stored order (by name where none is stored).
     * A folder's chapters are its own text files.
     */
    fun loadFiles(book: FileRef): List<Folder> {
        val list = ArrayList<Folder>()
        addFolder(book, book.root, list)
        return list
    }

    private fun addFolder(book: FileRef, dir: File, list: MutableList<Folder>) {
        val chapters = (dir.listFiles(FileType.TXT) ?: emptyArray()).filter(::isVisible).map { FileEntry4(it, it.lastModified()) }
        val folder = Folder(dir, FileUtils.getCanonicalPathOf(dir), book, chapters.toMutableList())
        chapters.forEach { it.folder = folder }
        list.add(folder)
        val order = MmkvConfigStore.getStaticValue().cache
        (dir.listFiles { file -> file.isDirectory && isVisible(file) } ?: emptyArray())
            .sortedWith(compareBy<File>({ storedIndex(order, dir, it) }, { it.name }))
            .forEach { addFolder(book, it, list) }
    }

    /**
     * Chapters follow the book settings' chapter order: under manual sorting their stored order
     * (by name where none is stored), by the number in their names (chapters without one last),
     * else by name.
     */
    fun sortFiles(book: FileRef, list: List<Folder>) {
        val mode = MmkvConfigStore.getConstValue().chapterSortingMode
        list.forEach { item -> (item.chapters as MutableList<FileEntry4>).sortWith(chapterOrder(mode, { item.dir }, ::bookFile)) }
    }

    companion object {
        /**
         * Hidden files are skipped while listing, so they never reach the result.
         */
        private fun isVisible(file: File): Boolean = !file.isHidden

        private fun bookFile(item: FileEntry4): File = item.file

        /** The chapters' order under [mode]: under manual sorting their stored order first, then the chapter number, then the name. */
        fun <T> chapterOrder(mode: ChapterSortingMode, parent: (T) -> File, file: (T) -> File): Comparator<T> {
            val order = if (mode == ChapterSortingMode.MANUALLY) MmkvConfigStore.getStaticValue().preferences else null
            return compareBy({ storedIndex(order, parent(it), file(it)) }, { chapterNumber(mode, file(it)) }, { file(it).name })
        }

        private val digits = Regex("\\d+")

        /** Under the chapter number orders, the first number in the file's name, else 0. */
        fun chapterNumber(mode: ChapterSortingMode, file: File): Long {
            if (mode != ChapterSortingMode.CHAPTER_NUM_ASC && mode != ChapterSortingMode.CHAPTER_NUM_DESC) return 0
            val number = digits.find(file.name)?.value?.take(18)?.toLong() ?: return Long.MAX_VALUE
            return if (mode == ChapterSortingMode.CHAPTER_NUM_DESC) -number else number
        }

        /** The file's place in parent's stored order; files without one come after the others. */
        fun storedIndex(order: MoveTask?, parent: File, file: File): Int {
            val index = order?.indexOf(parent, file) ?: -1
            return if (index < 0) Int.MAX_VALUE else index
        }
    }
}
