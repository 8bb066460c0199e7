/*
 * Chooses the log file to write to. Among listed entries named prefix plus an integer, it finds
 * the highest number, reuses that file if it is empty, and otherwise creates the next free
 * numbered file in the list's directory.
 */
package unnamed

import java.io.File

class LogFileProvider : Flow2<Unit, File> {

    override suspend fun provide(param: Unit): File = logFile

    companion object {

        val logFile: File
            get() = DocumentLoader.fileList.let { fileList ->
                fileList.sortedItems.let { current ->
                    val nextFile = chooseFile(fileList.file, current)
                    FileChecksum.getCanonicalPathOf(nextFile)
                    nextFile
                }
            }

        fun chooseFile(root: File, current: List<ConfigEntry2>): File {
            val filePrefix = AppSettings.logFileSettings.filePrefix
            // Keeps the entry with the largest numeric suffix and ignores names without the prefix
            // or with a non-integer suffix. For prefix "log", the entries "log2", "log10" and
            // "logx" leave "log10".
            return current.fold(null as ConfigEntry2?) { acc, it ->
                if (!it.name.startsWith(filePrefix)) return@fold acc
                val newId = it.name.substring(filePrefix.length).toIntOrNull() ?: return@fold acc
                if (acc == null) return@fold it

                val (accId, _) = acc.let { accFile ->
                    accFile.name.substring(filePrefix.length).toIntOrNull()
                        ?.let { accId -> accId to accFile }
                } ?: return@fold it

                if (newId < accId) acc else it
            }.let { entry ->
                when {
                    // An empty highest file is reused. Otherwise numbering continues at its suffix
                    // plus one, or at 1 when no entry matched.
                    entry != null && entry.length == 0L -> entry.file

                    else -> entry
                        ?.name
                        ?.substring(filePrefix.length)
                        ?.toIntOrNull()
                        ?.let { createFile(root, it + 1, filePrefix) }
                        ?: createFile(root, 1, filePrefix)
                }
            }
        }

        /**
         * Builds prefix plus number plus the lowercased extension, adding a leading dot if needed,
         * and increments the number until the name is free. Example: prefix "log", start 3,
         * extension "TXT" gives "log3.txt", or "log4.txt" if that exists.
         */
        fun createFile(root: File, start: Int, filePrefix: String): File {
            var i = start
            val configuredExtension = AppSettings.current.logSettings.extension
            var fileName = filePrefix + i++
            var extension = configuredExtension.lowercase()
            if (!extension.startsWith(".")) extension = ".$extension"
            if (!fileName.endsWith(extension)) fileName += extension
            var file = File(root, fileName)

            while (file.exists()) {
                fileName = filePrefix + i++
                extension = configuredExtension.lowercase()
                if (!extension.startsWith(".")) extension = ".$extension"
                if (!fileName.endsWith(extension)) fileName += extension
                file = File(root, fileName)
            }
            file.ensureFile()
            return file
        }
    }
}
