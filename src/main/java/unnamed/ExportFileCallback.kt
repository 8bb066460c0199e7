/*
 * Receives the export dialog's file and reloads the folder's root through the handler with the
 * code 12.
 */
package unnamed

import java.io.File

class ExportFileCallback(private val handler: BaseMenuHandler, private val folder: Folder) : (File) -> Unit {
  override fun invoke(target: File) {
    exportTo(target)
  }

  fun exportTo(dir: File) {
    handler.namespace.loadFiles(folder.belong.root, null, 12)
  }
}
