package unnamed

import java.io.File

class TaskRunner4 : UseCase<Int?, BookList> {
    override suspend fun exec(value: Int?): BookList {
        val dest: File = AppDirectories.INSTANCE.resolveRootDir()
        var dt = BookLoader.INSTANCE.listBooks(null)
        // Any other list type is copied into a mutable list.
        if (dt !is java.util.ArrayList && dt !is java.util.LinkedList) {
            dt = dt.toMutableList()
        }

        // 3 checks package files, 1 checks meta files and 2 refreshes every cached file of the
        // books. Null or other values skip this step.
        when (value) {
            3 -> dt.forEach { it.packageFile }
            1 -> dt.forEach { it.metaFile }
            2 -> dt.forEach { it.refresh() }
        }

        // Runs for every book, whatever the value.
        dt.forEach { it.refreshRootModified() }

        return BookList(
            dest,
            dt,
            AppPreferences2.INSTANCE.bookSortingMode,
        ).apply { this.getBooks() }
    }

    companion object {
        private var debugDelay: Long by ValueDelegate(0L)
    }
}
