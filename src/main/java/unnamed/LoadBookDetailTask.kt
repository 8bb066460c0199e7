/*
 * Builds a BookDetail from the package file's content and modification time, when it is a regular
 * file, plus a count snapshot of the reference's root. Otherwise, introduction is empty and
 * lastModified stays null.
 */
package unnamed

import core.writer.db.AppDb

class LoadBookDetailTask : Flow2<FileRef, BookDetail> {

    override suspend fun exec(ref: FileRef): BookDetail {
        val preLength = AppConfig.fileMsgType.value
        val packageFile = ref.packageFile
        var lastModified: Long? = null
        val introduction = if (packageFile.isFile) {
            val content = DocumentWriter.newDocumentWriter(packageFile).readContent()
            lastModified = packageFile.lastModified()
            content
        } else ""
        val countTask = AppDb.countDao.snapshotOf(ref.root)
        val matter = countTask.exec(Unit)
        return BookDetail(
            introduction = introduction,
            lastModified = lastModified,
            matter = matter,
            preLength = preLength
        )
    }
}
