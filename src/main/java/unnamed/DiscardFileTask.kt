/*
 * Moves each given file into the recycle bin under a name built from the current time and records
 * it there. exec handles the files one by one, and setPolicy supplies the value passed to every
 * archive call, so call it before exec.
 */
package unnamed

import java.io.File

class DiscardFileTask : UseCase<Array<File>, Unit> {
    /**
     * Null until setPolicy is called.
     */
    private var policy : Any? = null

    /**
     * Move a file to the recycle bin with a timestamped name and record it there,
     * using a second transfer path when the move throws.
     */
    private suspend fun moveToTrash(file: File) {
        val now = System.currentTimeMillis()
        val trash = RecycleBin.INSTANCE
        val timestampedName = trash.buildName(now)
        val newFile = File(trash.getDirectory(), timestampedName)

        // Anything already at the target name is cleared first.
        if (newFile.exists())
            FileWriterFactory.instance.openAppendArchive(newFile).setPayload(policy).deleteAll()

        val trashItem = TrashItem(FileUtils.getCanonicalPathOf(file), now)
        try {
            FileWriterFactory.instance.openSplitArchive(file).setTag(policy).newDocumentWriter(newFile)
            // The file is recorded only if the write did not throw.
            trash.putTrash(timestampedName, trashItem)
        } catch (th: Exception) {
            // The failed write may have left a partial target, so it is cleared before copying.
            if (newFile.exists())
                FileWriterFactory.instance.openAppendArchive(newFile).setPayload(policy).deleteAll()

            FileWriterFactory.instance.openZipArchive(file).setTag(policy).copyAll(newFile)
            FileWriterFactory.instance.openAppendArchive(file).setPayload(policy).deleteAll()
            RecycleBin.INSTANCE.putTrash(timestampedName, trashItem)
        }
    }

    fun setPolicy(policy: Any?) : DiscardFileTask {
        this.policy = policy
        return this
    }

    override suspend fun exec(params: Array<File>) {
        // An exception thrown by the fallback path stops the remaining files.
        params.forEach { moveToTrash(it) }
    }
}
