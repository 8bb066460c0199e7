/*
 * Tracks the document load a picker screen is showing. The load is built either from a bound
 * directory grant or from a parsed URL string. A lazily created session record keeps the grant's
 * URI string and sub-directory name, and restoreState rebuilds the load from them. saveState
 * writes only the current source's name into the bundle.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

internal open class UriDocumentPresenter(
  viewTypeName: String = "document"
) : BasePresenter<DocumentPickerFragment>(viewTypeName) {

  @Volatile
  private var currentLoad: DocumentLoad? = null

  /**
   * The record is created on first getSession call and takes the presenter's context at that
   * moment.
   */
  private val sessionLazy: Lazy<UriPermissionRecord> = lazy { createSession(this) }

  override fun getStateClass() = DocumentPickerFragment::class.java

  override fun reset() {
    currentLoad = null
    super.reset()
  }

  override fun bind(item: Any?) {
    // Items of any other type are ignored, leaving the current load in place.
    if (item !is DocumentDirAuth) return
    if (currentLoad != null) {
      reset()
    }
    // Stored in the session so restoreState can rebuild this same load later.
    getSession().uriPermission = item.grantedDir.permission.uri.toString()
    getSession().subDirName = item.name
    currentLoad = DocumentLoad(this, item)
  }

  open fun getSession(): UriPermissionRecord {
    return sessionLazy.value
  }

  fun loadUrl(url: String, name: String?) {
    val uri = try {
      Uri.parse(url)
    } catch (e: Exception) {
      null
    } ?: return
    val source = UriStorageEntry(uri, name)
    currentLoad = DocumentLoad(this, source)
  }

  override fun saveState(owner: Throwable, outState: Bundle) {
    super.saveState(owner, outState)
    val name = currentLoad?.source?.name
    if (name != null) {
      DocumentPickerFragment.saveName(outState, name)
    }
  }

  override fun getCurrentLoad() = currentLoad

  override fun restoreState(stateHolder: StateHolder<DocumentPickerFragment>) {
    super.restoreState(stateHolder)
    val uriStr = getSession().uriPermission
    val uri = GrantedDir.fromString(uriStr)
    val name = getSession().subDirName
    val src = if (uri == null) null else DocumentDirAuth(uri, name)
    if (src != null) {
      currentLoad = DocumentLoad(this, src)
    } else if (!uriStr.isNullOrEmpty()) {
      loadUrl(uriStr, name)
    }
  }

  companion object {

    private fun createSession(presenter: UriDocumentPresenter): UriPermissionRecord {
      val record = UriPermissionRecord()
      record.context = presenter.context
      return record
    }

  }

}
