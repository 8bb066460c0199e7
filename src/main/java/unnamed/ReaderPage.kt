/*
 * Shows a text file as a list of lines, reloading it on bind, on the refresh menu item, and after
 * a new file is chosen. refresh reads the file with ReadTextTask in the component's lifecycle
 * scope, splits it into lines, and feeds them to the adapter, while stateLayout switches between
 * loading, content and error. Clicking a line copies it to the clipboard. The open menu item
 * registers a listener on the ShowableDialog component; a non-empty selection replaces file,
 * updates the title, and reloads.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import core.kit.widget.state.StateLayout
import core.writer.R
import java.io.File

class ReaderPage(private var file: File) : ToolbarItemBase(fileTitle(file)), ItemClickListener,
  Refreshable {

  override fun getLayoutRes() = R.layout.reader_page

  override fun getFlags() = MenuIds.readerPage

  private val stateLayout: StateLayout by ViewBindingDelegate.`bind$default`(this, R.id.state_layout, null, 2, null) as LazyView<StateLayout>
  private val recyclerView: RecyclerView by ViewBindingDelegate.`bind$default`(this, R.id.recycler_view, null, 2, null) as LazyView<RecyclerView>

  private lateinit var adapter: ReaderAdapter
  private var requestId: Int? = null

  /**
   * The adapter is created here, so onItemClick and refresh callbacks must not run before the view
   * is bound.
   */
  override fun notifyViewBound(view: View) {
    super.notifyViewBound(view)
    Analytics.INSTANCE.portrait.attachTo(recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(view.context)
    adapter = ReaderAdapter(ReaderItems.line)
    recyclerView.adapter = adapter
    adapter.setClickListener(this)
    stateLayout.setRefreshable(this)
    refresh()
  }

  override fun buildEntry(): PageState? {
    // Stores the file's absolute path as the entry's content.
    return super.buildEntry()?.apply { setContent(file.absolutePath) }
  }

  override fun onItemClick(view: View, position: Int) {
    // A position with no line does nothing.
    val line = adapter[position] ?: return
    if (ClipboardHelper.instance.copyText(line)) {
      LocaleResourceCache.getCurrentResources().showMessage(R.string.copied)
    } else {
      LocaleResourceCache.getCurrentResources().showMessage(R.string.readerCopyFailed)
    }
  }

  /**
   * Returns true for the two handled items; other items go to the superclass's result.
   */
  override fun onMenuItemClick(item: MenuItem?): Boolean {
    when (item?.itemId) {
      R.id.menu_open -> observeEvents()
      R.id.menu_refresh -> refresh()
      else -> return super.onMenuItemClick(item)
    }
    return true
  }

  override fun refresh() {
    val params = ReadTextTask.Params(file)
    val loadingState = stateLayout
    val task = ReadTextTask().simplify(params).map { it.lines() }
    // Only the latest request may update the page
    val id = SafeUtils.nextId()
    requestId = id
    loadingState.showLoading()
    // If refresh runs twice before the first read finishes, requestId holds the second id, so the
    // first task's callbacks find id != requestId and change nothing.
    FlowBuilder.createTask(task, component.lifecycleScope)
      .onSuccess {
        if (id == requestId) {
          loadingState.showContent()
          adapter.setItems(it)
        }
      }
      .onError {
        if (id == requestId) {
          loadingState.showError()
          ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), R.string.load_failed, it, 0, 4, null)
          // A failed load removes this page after showing the error message.
          component.removePage(this@ReaderPage)
        }
      }
      .start()
  }

  fun observeEvents() {
    component.events()
      .requireComponent(ShowableDialog::class.java)
      .setFileSelectedListener {
        if (it == null) {
          return@setFileSelectedListener
        }
        // java.io.File.length() is also 0 for a file that does not exist, so such a selection only
        // shows the emptyFile message and keeps the current file.
        if (it.length() <= 0L) {
          LocaleResourceCache.getCurrentResources().showMessage(R.string.emptyFile)
        } else {
          // file is reassigned before refresh because refresh builds its params from the current
          // file.
          file = it
          setTitle(fileTitle(it))
          component.applyTitle()
          refresh()
        }
      }
  }

  companion object {
    /** A page's title: its text's name. */
    fun fileTitle(file: File): String = file.name
  }
}
