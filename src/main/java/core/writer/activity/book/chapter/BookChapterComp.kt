/*
 * Shows a book's chapter list and keeps it in step with the book folder on disk. The adapter is
 * built the first time the content becomes visible. loadRecentEdit then loads the chapter extras
 * and the latest edit in the background, and the results update the adapter and the last-edit
 * button. The refresh callbacks switch the adapter filter between the default and refresh values,
 * and hiding the content restores the default. Long clicks open the operation dialog, and folder
 * menus create folders or text files.
 */
package core.writer.activity.book.chapter

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bc.BookStores
import c7.bindTo
import c7.execute
import core.writer.R
import core.writer.activity.book.AbsBookComp
import core.writer.activity.book.BookActivity
import core.writer.activity.edit.EditActivity
import core.writer.db.AppDb
import core.writer.util.ParcelableStringList
import core.writer.util.file.msg.FileNotifier
import core.writer.util.file.msg.MessageType
import e7.toast
import eb.LockPrefs
import f7.Times
import fb.ChapterMode
import g8.CreateDirDialog
import g8.CreateTxtDialog
import hd.PopupHelper
import j8.OperationDlgFrag
import ld.TabController
import mc.AppContexts
import mc.Texts
import mc.Tools
import nd.ViewHelpers
import s7.ChapterHolder
import s7.Navigable
import s7.RefreshHolder
import s7.TabHolder
import sb.RecentEdit
import v6.ItemAdapter
import zb.ChapterExtras
import zb.ChapterFolder
import zb.ChapterItem
import zb.ExtrasLoader

class BookChapterComp: AbsBookComp(),
  ChapterHolder,
  ItemAdapter.OnItemLongClickListener,
  Adapter.Listener {

  /**
   * Opens the last edited file only if it still exists as a regular file; with no recent edit the
   * click does nothing.
   */
  private val lastEditBtn: Button by bindClick(R.id.button_book_content_last_edit) {
      openRecentEdit(this)
    }

  private val recyclerView: RecyclerView by vid(R.id.recyclerView_book_content)
  private lateinit var adapter: Adapter
  private lateinit var scrollBinder: TabController
  override val mode: ChapterMode = ChapterMode.CHAPTERS

  private var recentEdit: RecentEdit? = null

  /**
   * Most uses of adapter check this first, because adapter is only set once initAdapter runs when
   * the content first becomes visible.
   */
  fun hasAdapter() = ::adapter.isInitialized

  private fun openRecentEdit(view: View) {
    recentEdit?.file
      ?.takeIf { it.isFile }
      ?.let {
        EditActivity.start(this, it)
      }
  }

  /**
   * Gathers names from each ChapterFolder in the adapter into one list through Tools.collect, and
   * saves it in LockPrefs with the book folder.
   */
  private fun collectChapterNames() {
    val list = ParcelableStringList()
    val file = bookStore.file
    for (item in adapter.getItems()) {
      if (item is ChapterFolder) {
        Tools.collect(list, file, item.path)
      }
    }
    LockPrefs.get().save(file, list)
  }

  private fun updateSelection(
    newFilter: Boolean?
  ) {
    if (hasAdapter()) {
      adapter.filter = newFilter
      adapter.notifyDataSetChanged()
    }
  }

  private fun initAdapter() {
    if ( !hasAdapter()) {
      ViewHelpers.attach(recyclerView).apply()
      adapter = Adapter(this)
      adapter.attach(this)
      adapter.bind(this)
      recyclerView.layoutManager = LinearLayoutManager(activity)
      recyclerView.adapter = adapter
      scrollBinder = state.get(TabHolder::class.java).tabController
        .bind(recyclerView)
      val file = bookStore.file
      // Close the book when its folder is gone; follow it if it was moved.
      FileNotifier().file(file).observe(this) {
        if ( !file.isDirectory) {
          val first = it.firstOrNull()
          if (first != null && first.type == MessageType.MOVE) {
            BookStores.find(first.path)
              ?.let { store ->
                BookActivity.start(this, store)
              }
          }
          findActivity()?.finish()
          return@observe
        }
        if (canLoadRecent()) {
          loadRecentEdit()
        }
      }
    }
  }

  override fun onRefreshCancelled() {
    if (hasAdapter()) {
      if (adapter.filter != Adapter.DEFAULT_FILTER) {
        updateSelection(Adapter.DEFAULT_FILTER)
      }
    }
  }

  override fun onRefresh() {
    collectChapterNames()
    state.get(RefreshHolder::class.java).enabled = false
    adapter.finishRefresh()
    updateSelection(false)
  }

  override fun onRefreshStarted() {
    state.get(RefreshHolder::class.java).enabled = false
    adapter.startRefresh()
    updateSelection(true)
  }

  /**
   * Any filter other than DEFAULT_FILTER counts as pending. That covers true during a refresh and
   * false after one, until onRefreshCancelled or hiding the content resets it.
   */
  override fun hasPendingChanges(): Boolean {
    if (!hasAdapter()) {
      return false
    }
    return adapter.filter != Adapter.DEFAULT_FILTER
  }

  /**
   * Folders pass their path and chapters their file to the same dialog; any other item is not
   * consumed and returns false.
   */
  override fun onLongClick(v: View, position: Int): Boolean {
    val item = adapter.getItem(position)
    if (item is ChapterFolder) {
      OperationDlgFrag.show(findActivity(), item.path)
      return true
    }
    if (item is ChapterItem) {
      OperationDlgFrag.show(findActivity(), item.file)
      return true
    }
    return false
  }

  override fun setContentVisible(
    visible: Boolean,
    login: Boolean
  ) {
    if (visible) {
      initAdapter()
      if ( !login) {
        loadRecentEdit()
      }
    } else if (hasPendingChanges()) {
      updateSelection(Adapter.DEFAULT_FILTER)
    }
    lastEditBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    recyclerView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  override fun loadRecentEdit() {
    super.loadRecentEdit()
    // Both loads run only when the adapter exists and canLoadRecent allows it. The extras request
    // passes the current map, which is null before extras are first loaded.
    if (hasAdapter() && canLoadRecent()) {
      val bookStore = bookStore
      val request = ExtrasLoader.Request(
        bookStore,
        extrasMap = adapter.extras?.getMap(),
      )
      ExtrasLoader().execute(request)
        .bindTo(lifecycleScope)
        .onSuccess {
          adapter.extras = ChapterExtras(it.store.file, it.chapters, it.store, it.folders, it.map)
        }
        .onError {
          AppContexts.get().toast(R.string.error_unknown, it)
        }
        .start()
      AppDb.recentDao().getRecent(bookStore)
        .bindTo(lifecycleScope)
        .onSuccess {
          // A recent entry whose file no longer exists is treated as no entry, so the button never
          // offers a missing file.
          if (it != null && it.file?.isFile == true) {
            recentEdit = it
            lastEditBtn.text = Texts.getString(R.string.recent_edit, " " + Times.format(it.time))
          } else {
            recentEdit = null
            lastEditBtn.setText(R.string.no_recent_edit)
          }
        }
        .onError {
          recentEdit = null
          lastEditBtn.setText(R.string.no_recent_edit)
        }
        .start()
      scrollBinder.reset()
    }
  }

  override fun onFolderChanged(
    view: View,
    folder: ChapterFolder
  ) {
    // The menu is moved up by the anchor's height once shown. Each create action reloads the
    // recent data, and a new text file opens in the editor when openAfterCreate is set.
    PopupMenu(view.context, view).run {
      menuInflater.inflate(R.menu.book_layout_item, menu)
      setOnMenuItemClickListener {
        when (it.itemId) {
          R.id.action_book_layout_item_create_dir ->
            CreateDirDialog.newInstance(folder.path)
              .onCreated {
                loadRecentEdit()
              }
              .show(findActivity())
          R.id.action_book_layout_item_create_txt ->
            CreateTxtDialog.newInstance(folder.path, true)
              .onCreated {
                loadRecentEdit()
                if (LockPrefs.options().openAfterCreate) {
                  EditActivity.start(this@BookChapterComp, it)
                }
              }
              .show(findActivity())
          else -> Unit
        }
        true
      }
      show()
      PopupHelper.offsetY(this, -view.height)
    }
  }

  override fun onFolderClicked(
    folder: ChapterFolder
  ) {
  }

  override fun onChapterSelected(
    chapter: ChapterItem
  ) {
    // Hands the file to the Navigable held in state instead of starting the editor here.
    state.get(Navigable::class.java).openEditor(chapter.file)
  }
}
