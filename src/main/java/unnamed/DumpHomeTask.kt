/*
 * Gathers the home screen's content in one pass: the book list from TaskRunner4, plus the files in
 * the root directory that match FileType.TXT. Those files are sorted by the configured chapter
 * order and stored with their modification times.
 */
package unnamed

import core.writer.util.file.FileType

import java.io.File

class DumpHomeTask : UseCase<Unit, DumpHomeTask.Result> {

    data class Result(
        val books: BookList,
        val chapters: List<FileEntry4>
    ) {
        /**
         * Books come first and chapters after them, in one immutable list typed as Any so callers
         * can walk both kinds.
         */
        fun flatten(): List<Any> {
            return Lists3.asImmutable(Lists3.newList<Any>().apply {
                addAll(books.getBooks())
                addAll(chapters)
            })
        }
    }

    override suspend fun exec(param: Unit): Result {
        val books = TaskRunner4().exec(null)
        books.getBooks()

        val chapters = ArrayList<FileEntry4>().also { results ->
            val home = AppDirectories.INSTANCE.resolveRootDir()
            val all: Array<File>? = home.listFiles(FileType.TXT)
            // listFiles returns null when the directory can't be read, and then chapters stays
            // empty instead of failing.
            if (all != null) {
                all.sortWith(MmkvConfigStore.getConstValue().chapterSortingMode.createComparator(false, home))
                all.forEach {
                    results.add(FileEntry4(it, it.lastModified()))
                }
            }
        }

        return Result(
            books = books,
            chapters = chapters
        )
    }
}
