/*
 * Waits on the ready gate, then copies a readable, non-virtual document into a local destination
 * file, turning each failure into a StorageException.
 */
package unnamed

import core.base.storage.StorageException
import core.kit.CoreApp
import java.io.File
import java.io.InputStream

public class DocumentDownloadTask() : AuthBoundBase<DocumentDownloadTask.Params, File>() {
  public override suspend fun exec(params: Params): File {
    readyGate().await()
    if (!params.doc.canRead() || params.doc.isVirtual()) throw StorageException(DriveError.BAD_FILE)
    // A readable document that no longer exists is reported as AUTH_EXPIRED rather than BAD_FILE.
    if (!params.doc.exists()) throw StorageException(DriveError.AUTH_EXPIRED)
    val inputStream: InputStream = CoreApp.instance.contentResolver.openInputStream(params.doc.getUri()) ?: throw StorageException(DriveError.BAD_FILE)
    // The input stream is closed by hand here because it is not yet inside use.
    val outputFile: File = FileUtils.ensureFile(params.dst) ?: run { inputStream.close(); throw StorageException(DriveError.BAD_FILE) }
    inputStream.use { input ->
      outputFile.outputStream().use { output ->
        input.copyTo(output)
      }
    }
    val lastModified: Long = params.doc.lastModified()
    // An empty output counts as success only when the document reports no positive modification
    // time.
    if (outputFile.isFile() && (lastModified <= 0 || outputFile.length() > 0)) return outputFile
    throw StorageException(DriveError.BAD_FILE)
  }

  public data class Params(
    public val doc: DocumentFile,
    public val dst: File,
  )
}
