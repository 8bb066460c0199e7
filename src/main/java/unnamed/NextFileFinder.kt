/*
 * Finds the document that follows a file in the loader's sorted list, matching entries against the
 * target's canonical path.
 */
package unnamed

import java.io.File

class NextFileFinder : Converter4<File, File?> {
    companion object {
        suspend fun findNextFile(target: File): File? {
            val loadedFiles = DocumentLoader.loader().getSortedItems()
            val normalizedTarget = FileUtils.getCanonicalPathOf(target)
            val resultIndex = loadedFiles.indexOfFirst {
                it.getPath() == normalizedTarget
            }.takeIf { it >= 0 }
            // A target not in the list gives null; after the last item, the fallback is the list's
            // last entry, kept only when its path differs from the target.
            return resultIndex?.let { index ->
                loadedFiles.getOrNull(index + 1)
                    ?: loadedFiles.lastOrNull()?.takeIf { it.getPath() != normalizedTarget }
            }?.getDocumentFile()
        }
    }
}
