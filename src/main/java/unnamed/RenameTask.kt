/*
 * Checks a requested new name and builds the target path for a file or directory. It then hands
 * both paths to FileWriterFactory and moves stored preferences and missing cache entries to the
 * target. Checks run in order: parent directory, empty name, forbidden characters, existing
 * target, then the write. Files keep their extension, so "notes.txt" with new name "draft" targets
 * "draft.txt", while a directory takes the new name as is.
 */
package unnamed

import java.io.File
import java.io.IOException

class RenameTask :
    UseCase<RenameTask.Params, RenameTask.RenameResult> {

    sealed interface RenameResult {
        object NoParentDir : RenameResult
        data class IllegalNewName(val newName: String?) : RenameResult
        data class Occupied(val target: File) : RenameResult
        data class Failed(val target: File) : RenameResult
        data class Success(val target: File) : RenameResult
    }

    override suspend fun exec(params: Params): RenameResult {
        val from = params.from
        val parent = from.parentFile?.let { FileUtils.ensureDirectory(it, false)}
            ?: return RenameResult.NoParentDir
        val newNameStr = params.newName
        if (newNameStr.isNullOrEmpty()) {
            return RenameResult.IllegalNewName(newNameStr)
        }
        // Any one of the characters \ / : * ? " < > | makes the whole name illegal.
        for (e in "\\/:*?\"<>|") {
            if (newNameStr.contains(e))
                return RenameResult.IllegalNewName(newNameStr)
        }
        val to = if (from.isDirectory) {
            File(parent, newNameStr)
        } else {
            val ext = from.extension
            File(parent, if (ext.isNotEmpty()) "$newNameStr.$ext" else newNameStr)
        }
        if (to.exists()) {
            return RenameResult.Occupied(to)
        }
        // Only an IOException becomes Failed. Preferences and cache are updated only after this
        // step succeeds.
        try {
            FileWriterFactory.instance.openSplitArchive(from).newDocumentWriter(to)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return RenameResult.Failed(to)
        }
        MmkvConfigStore.getStaticValue().preferences.moveNode(from, to)
        MmkvConfigStore.getStaticValue().cache.copyMissingFile(from, to)
        return RenameResult.Success(to)
    }

    data class Params(
        val from: File,
        val newName: String?,
    )
}
