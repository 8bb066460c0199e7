package unnamed

import core.writer.util.file.FileType

import java.io.File

class DumpHomeTask : Converter4<Unit, DumpHomeTask.Result> {

    data class Result(
        val books: BookList,
        val chapters: List<ItemPresenter>
    ) {
        /**
         * Books come first, then chapters, in one immutable list.
         */
        fun flatten(): List<Any> {
            return Lists3.asImmutable(Lists3.newList<Any>().apply {
                addAll(books.getAll())
                addAll(chapters)
            })
        }
    }

    override suspend fun exec(param: Unit): Result {
        val books = taskOf(GetBookListTask(), null).exec(Unit)
        books.getAll()

        val chapters = ArrayList<ItemPresenter>().also { results ->
            val all: Array<File>? = SessionManager2.current().home().listFiles(FileType.TXT)
            // listFiles may return null; chapters then stays empty.
            if (all != null) {
                // Sorted in place with the configured comparator, so chapters keep that order.
                ArrayUtils3.sortWith(
                    array = all,
                    c = MmkvConfigStore.getInstance().sorter().comparator()
                )
                all.forEach {
                    results.add(ItemPresenter(it))
                }
            }
        }

        return Result(
            books = books,
            chapters = chapters
        )
    }
}
