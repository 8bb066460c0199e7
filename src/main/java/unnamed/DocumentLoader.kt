package unnamed

import core.writer.util.file.FileType

class DocumentLoader : Flow2<Unit, SortedFileList> {

    override suspend fun process(input: Unit): SortedFileList {
        return buildDocument()
    }

    companion object {
        fun buildDocument(): SortedFileList {
            val directory = Paths2.textDirectory()

            // Hidden directories are not entered; only text files are collected
            val files = directory
                .walk()
                .onEnter { !it.isHidden }
                .filter(FileType.TXT::accept)
                .map(::ConfigEntry2)
                .toList()

            // getSortedItems runs through also and its return value is dropped. The list is
            // returned only after that call has run, using the stored sort mode.
            return SortedFileList(
                directory,
                files,
                MmkvConfigStore.getConstValue().sortMode()
            )
                .also(SortedFileList::getSortedItems)
        }
    }
}
