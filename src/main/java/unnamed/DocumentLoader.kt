/*
 * Collects the text files under the note directory into a `SortedFileList`, which it sorts before
 * returning. `exec` simply delegates to `buildDocument`, so the use case and the static call give
 * the same result.
 */
package unnamed

import core.writer.util.file.FileType

class DocumentLoader : UseCase<Unit, SortedFileList> {

    override suspend fun exec(input: Unit): SortedFileList {
        return buildDocument()
    }

    companion object {
        fun buildDocument(): SortedFileList {
            val directory = NoteCacheStore.instance.resolveNoteDir()

            // Hidden directories are not entered; only text files are collected
            val files = directory
                .walk()
                .onEnter { !it.isHidden }
                .filter(FileType.TXT::accept)
                .map { FileData.Companion().create(it, FileType.TXT) }
                .toList()

            // The sorting mode is converted by name, so `valueOf` throws
            // `IllegalArgumentException` if the stored mode has no matching `CommonSortingMode`
            // constant. `getSortedItems` is called only to sort now, and its result is discarded.
            return SortedFileList(
                directory,
                files,
                CommonSortingMode.valueOf(MmkvConfigStore.getConstValue().noteSortingMode2.name)
            )
                .also(SortedFileList::getSortedItems)
        }
    }
}
