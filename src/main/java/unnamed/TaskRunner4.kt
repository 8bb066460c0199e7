package unnamed

import java.io.File

class TaskRunner4 : Converter4<Int?, BookList> {
    override suspend fun convert(value: Int?): BookList {
        val dest: File = SessionManager2.instance.getBooksDir()
        var dt = BookLoader.listBooks()
        // Any other list type is copied into a mutable list.
        if (dt !is java.util.ArrayList && dt !is java.util.LinkedList) {
            dt = dt.toMutableList()
        }

        // 3 checks package files, 1 checks meta files and 2 clears books. Null or other values
        // skip this step.
        when (value) {
            3 -> dt.forEach { it.checkPackageFile() }
            1 -> dt.forEach { it.checkMetaFile() }
            2 -> dt.forEach { it.clear() }
        }

        // Runs for every book, whatever the value.
        dt.forEach { it.checkRootModified() }

        return BookList(
            destDir = dest,
            list = dt,
            isAsc = AppSettings.instance.isSortAscending(),
        ).apply { this.getBooks() }
    }

    companion object {
        private var debugDelay: Long by ValueDelegate(0L)
    }
}
