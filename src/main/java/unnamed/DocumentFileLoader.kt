package unnamed

import core.kit.CoreApp
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Specialized [UseCase] that copies the supported files of a document tree
 * into a local directory.
 */
class DocumentFileLoader : UseCase<DocumentFileLoader.Params, File> {
    /**
     * The input parameters for this [UseCase].
     */
    data class Params(val uri: Uri, val dirName: String)

    override suspend fun exec(params: Params): File {
        val documentFile = DocumentFile.fromTreeUri(CoreApp.instance, params.uri)
        /**
         * A trailing separator is added so the prefix length skips it. For example, "/tree/doc"
         * becomes "/tree/doc/" (length 10), and the child "/tree/doc/a.txt" gives the relative
         * path "a.txt".
         */
        val documentLoc = documentFile?.uri?.path?.run {
            if (endsWith(File.separator)) this else this + File.separator
        }
        if (documentFile == null || !documentFile.isDirectory || documentLoc == null || documentLoc.isEmpty()) {
            error("Check failed.")
        }
        val resultFile = resolveFile(params.dirName)
        var isWriterReady = false
        val documentPathLength = documentLoc.length
        for (documentChild in documentFile.listFiles()) {
            if (documentChild.isFile) {
                val filePath = documentChild.uri.path
                if (filePath != null && isAllowedExtension(filePath.substringAfterLast(".", ""))
                    && (filePath.startsWith(documentLoc) && filePath.length > documentPathLength)
                ) {
                    val relativePath = filePath.substring(documentPathLength)
                    // The canonical check rejects relative paths, such as ones containing "..",
                    // that would resolve outside resultFile.
                    if (relativePath.isNotEmpty() && isWithin(resultFile, File(resultFile, relativePath))) {
                        // The target is prepared once, just before the first qualifying copy. A
                        // tree with no allowed files never reaches this step.
                        if (!isWriterReady) {
                            checkNotNull(FileWriterFactory.instance.newBufferedSource(resultFile).ensureExists())
                            isWriterReady = true
                        }
                        copyFile(resultFile, documentChild, relativePath)
                    }
                }
            }
        }
        return resultFile
    }

    /**
     * Resolves the given directory name into a file inside the storage directory.
     * @param dirName the directory name for where to save our loaded files;
     * "./" stands for the storage directory itself, and an existing directory
     * is replaced by a unique one.
     */
    fun resolveFile(dirName: String): File {
        return if ("./" == dirName) {
            AppDirectories.INSTANCE.resolveRootDir()
        } else {
            val dirFile = AppDirectories.INSTANCE.resolveRootDir()
            val galleryFile = File(dirFile, dirName)
            // An existing directory is not reused; a unique name is resolved instead.
            if (!galleryFile.exists()) galleryFile else {
                FileNameGenerator().resolveUniqueFile(galleryFile)
            }
        }
    }

    /**
     * Create one file from the contents of [documentChild] within [directoryFile],
     * with the given [fileName].
     */
    fun copyFile(directoryFile: File, documentChild: DocumentFile, fileName: String): File {
        val actualFile = File(directoryFile, fileName)
        // The check is repeated here because this public method accepts any file name.
        require(isWithin(directoryFile, actualFile)) { "File name resolves outside of the directory." }
        val charStream = FileWriterFactory.instance.newTextWriter(actualFile)
        charStream.write(documentChild.uri)
        return actualFile
    }

    /**
     * Check if the given file extension is one of the supported ones.
     * @return true if so, false if otherwise.
     */
    fun isAllowedExtension(extension: String): Boolean =
        allowedExtensions.any { ext -> ext.equals(extension, ignoreCase = true) }

    private fun isWithin(base: File, file: File): Boolean {
        // A trailing separator keeps a sibling such as "/data/dir2" from passing as inside
        // "/data/dir".
        val basePath = base.canonicalPath.let { if (it.endsWith(File.separator)) it else it + File.separator }
        return file.canonicalPath.startsWith(basePath)
    }

    companion object {
        val allowedExtensions = arrayOf(
            "txt", "md", "jpeg", "png", "bmp",
        );
    }
}
