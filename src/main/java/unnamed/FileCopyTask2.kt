/*
 * Moves a source file to a destination that is not yet a file, when the destination belongs to a
 * known book, choosing a plain move or an in-package move.
 */
package unnamed

import java.io.File

internal class FileCopyTask2 : MoveTask(migrationTag) {

    suspend fun copyMissingFile(
        original: File,
        dest: File
    ) {
        if (dest.isFile()) {
            return
        }

        val book = BookLoader.INSTANCE.getBookByName(dest) ?: return
        // When the book's root is the destination itself, the canonical paths are moved directly;
        // otherwise the move goes through the book root package.
        if (FileUtils.isSameFile(book.root, dest)) {
            moveFile(
                srcPath = FileUtils.getCanonicalPathOf(original),
                destPath = FileUtils.getCanonicalPathOf(dest)
            )
        } else {
            moveInPackage(
                pkg = book.root,
                source = original,
                dest = dest
            )
        }
    }

    companion object {
        val migrationTag: String = FileCopyTask2::class.java.name
    }
}
