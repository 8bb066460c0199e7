package unnamed

import java.io.File

class DiscardFileTask : UseCase<Array<File>, Unit> {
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

        if (newFile.exists())
            FileFactory.newFileSet(newFile).setTag(policy).start()

        // Built before the move, while the original path still exists.
        val trashItem = TrashItem(FileUtils.canonicalPath(file), now)
        try {
            FileFactory.newFileCollection(file).setPolicy(policy).moveTo(newFile)
            // The bin entry is written only after the move succeeds.
            trash.putTrash(timestampedName, trashItem)
        } catch (th: Exception) {
            if (newFile.exists())
                FileFactory.newFileSet(newFile).setTag(policy).start()

            // If any step of this second path throws, the exception propagates and no bin entry is
            // written.
            FileFactory.newFileTransfer(file).setTag(policy).transferTo(newFile)
            FileFactory.newFileSet(file).setTag(policy).start()
            RecycleBin.INSTANCE.putTrash(timestampedName, trashItem)
        }
    }

    /**
     * Returns this for chaining; the policy applies to every later file move.
     */
    fun setPolicy(policy: Any?) : DiscardFileTask {
        this.policy = policy
        return this
    }

    override suspend fun exec(params: Array<File>) {
        // Files are handled one at a time; a throw stops the rest. An empty array does nothing.
        params.forEach { moveToTrash(it) }
    }
}
