package unnamed

import java.io.File
import java.security.MessageDigest

/**
 * The working folder's folders and files at one moment, each with its path inside the folder: what
 * a backup archive holds.
 */
class BackupSnapshot private constructor(private val files: List<Pair<String, File>>) {
    val dirCount: Int = files.count { it.second.isDirectory }
    val fileCount: Int = files.count { it.second.isFile }

    fun isEmpty(): Boolean = fileCount == 0

    fun getFiles(): List<Pair<String, File>> = files

    /** Digest of each entry's path, size and time: the same while nothing in the folder changed. */
    fun computeDigest(): String {
        val digest = MessageDigest.getInstance("MD5")
        for ((name, file) in files) {
            digest.update("$name\u0000${file.length()}\u0000${file.lastModified()}\n".toByteArray())
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        fun capture(): BackupSnapshot {
            val root = AppDirectories.INSTANCE.resolveRootDir()
            val files = root.walkTopDown().filter { it != root }
                .map { it.relativeTo(root).path to it }
                .sortedBy { it.first }
                .toList()
            return BackupSnapshot(files)
        }
    }
}
