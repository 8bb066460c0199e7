package unnamed

import java.io.File

/**
 * The file drawer's pick mode: the listener it is given (onResult) gets the next text chosen, the
 * drawer closes and the editor's own handler, FileCallbacks, takes over again.
 */
class DefaultMenuHandler : BaseMenuHandler() {
  private var listener: ((File) -> Unit)? = null

  @Suppress("UNCHECKED_CAST")
  override fun onResult(data: Any?) {
    super.onResult(data)
    listener = data as? (File) -> Unit
  }

  override fun onFilePicked(type: File) = pick(type)

  override fun onFileSaved(type: File) = pick(type)

  override fun onDataBound(cc: FileEntry4) = pick(cc.file)

  private fun pick(file: File) {
    val picked = listener
    listener = null
    navigate(FileCallbacks::class.java, null, false)
    comp.hide()
    picked?.invoke(file)
  }
}
