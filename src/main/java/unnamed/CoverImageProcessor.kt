package unnamed

import core.writer.util.file.FileType

import java.io.File

internal class CoverImageProcessor : SuspendHandler() {
  override suspend fun doWork(input: Unit) {

    val sessionManager = SessionManager2.getInstance()
    for (file in sessionManager.sessionsDir().listFiles().orEmpty()) {
      if (!file.isDirectory) continue

      val file2 = File(file, "cover.img")
      if (!file2.isFile) continue

      scheduleCoverCopy(file, file2)
    }
  }

  /**
   * Hands [file2] to the file writer with the localized cover file in [file] as target,
   * unless a localized cover already exists there.
   */
  private fun scheduleCoverCopy(file: File, file2: File) {
    val file3 = findExistingCover(file)
    if (file3 != null && file3.isFile) {
      return
    }

    val name = LocaleResourceCache.getCurrentResources().getString(StringIds.coverImageName)
    val aPath = name + FileType.IMG.extension()

    val  ushapeRatio = arrayOf(File(file, aPath))
    FileWriterFactory.writerFor(file2).writeAll(ushapeRatio)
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
