package unnamed

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.widget.state.StateLayout
import java.io.File

class ReaderPage(private var file: File) : ToolbarItem(fileTitle(file)), ItemClickListener,
  RefreshCallback {

  override val layoutRes = R.layout.reader_page

  override val flags = MenuIds.readerPage

  private val stateLayout by bindView<StateLayout>(R.id.state_layout)
  private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

  private lateinit var adapter: ReaderAdapter
  /**
   * Id of the latest refresh. Callbacks carrying any other id are ignored, so an older load that
   * finishes late cannot overwrite newer lines.
   */
  private var requestId: Int? = null

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    ViewStyler.styles().recycler().applyTo(recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(view.context)
    adapter = ReaderAdapter(ReaderItems.line)
    recyclerView.adapter = adapter
    adapter.setClickListener(this)
    stateLayout.setRefreshable(this)
    refresh()
  }

  override fun initialEvent(): PageState? {
    return super.initialEvent()?.apply { setContent(file.absolutePath) }
  }

  override fun onItemClick(view: View, position: Int) {
    // Clicks on positions without an item do nothing.
    val line = adapter[position] ?: return
    if (ClipboardHelper.copyText(line)) {
      showToast(appContext(), R.string.copied)
    } else {
      showToast(appContext(), R.string.copy_failed)
    }
  }

  override fun onMenuItemClick(item: MenuItem?): Boolean {
    when (item?.itemId) {
      R.id.menu_open -> observeEvents()
      R.id.menu_refresh -> refresh()
      else -> return super.onMenuItemClick(item)
    }
    return true
  }

  override fun refresh() {
    val params = ReadParams(file)
    val loadingState = stateLayout.loadingState
    val task = simplify(ReadTextTask(), params).map { splitLines(it) }
    // Only the latest request may update the page
    val id = nextId()
    // Stored before the task starts, so every callback of an earlier task already sees a different
    // id.
    requestId = id
    task.bindTo(scopeOf(requireComponent()))
      .observe(loadingState)
      .onSuccess {
        if (id == requestId) {
          adapter.setItems(it)
        }
      }
      .onError {
        if (id == requestId) {
          showToast(appContext(), R.string.load_failed, it)
          requireComponent().onRefreshError(this@ReaderPage)
        }
      }
      .start()
  }

  fun observeEvents() {
    requireComponent().events()
      .visit(FilePickerDialog::class.java)
      .setFileCallback {
        if (it == null) {
          return@setFileCallback
        }
        // File.length() also returns 0 for a missing file. Such files are rejected and the current
        // file stays shown.
        if (it.length() <= 0L) {
          showToast(appContext(), R.string.file_empty)
        } else {
          // The file and title are set before onPageChanged and refresh so both read the new file.
          file = it
          title = fileTitle(it)
          requireComponent().onPageChanged()
          refresh()
        }
      }
  }
}
