package unnamed

import java.io.File

/** Brings a backup archive's folders and files back into the working folder. */
object RestoreImporter {
    fun importFile(archive: File) {
        DirectoryHandle(archive).copyInto(AppDirectories.INSTANCE.resolveRootDir())
    }
}
