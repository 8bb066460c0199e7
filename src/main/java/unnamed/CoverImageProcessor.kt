package unnamed

import core.writer.util.file.FileType

import java.io.File

internal class CoverImageProcessor : SuspendHandler() {
  override suspend fun doWork(input: Unit) {

    val sessionManager = SessionManager2.getInstance()
    for (sessionDir in sessionManager.sessionsDir().listFiles().orEmpty()) {
      if (!sessionDir.isDirectory) continue

      val coverFile = File(sessionDir, "cover.img")
      if (!coverFile.isFile) continue

      scheduleCoverCopy(sessionDir, coverFile)
    }
  }

  /**
   * Hands [coverFile] to the file writer with the localized cover file in [sessionDir] as target,
   * unless a localized cover already exists there.
   */
  private fun scheduleCoverCopy(sessionDir: File, coverFile: File) {
    val existingCover = findExistingCover(sessionDir)
    if (existingCover != null && existingCover.isFile) {
      return
    }

    val name = LocaleResourceCache.getCurrentResources().getString(StringIds.coverImageName)
    val fileName = name + FileType.IMG.extension()

    val  targets = arrayOf(File(sessionDir, fileName))
    FileWriterFactory.writerFor(coverFile).writeAll(targets)
  }

  /**
   * Retrieves the existing cover from the specified session directory.
   *
   * @param parent The parent session directory where the cover might be found.
   * @return The existing cover File, or null if not found.
   */
  private fun findExistingCover(parent: File): File? {
    // Try the localized cover image name of every locale
    for (filePath in LocaleResourceCache.getAllLocaleStrings(StringIds.coverImageName, true)) {
      val candidate = File(parent, filePath + FileType.IMG.extension())
      if (!candidate.isFile) continue

      return candidate
    }
    return null
  }

  internal companion object
}
