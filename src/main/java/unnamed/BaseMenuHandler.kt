/*
 * Base class for folder menu handlers. bind must run first: it sets the lateinit store, namespace
 * and comp, and inflateMenu, onSourceSelected and onRefresh read them. inflateMenu parses the
 * MenuIds.gotoId XML menu. Each visible, enabled item with a non-empty title becomes an action
 * that keeps the item's id and sends clicks to a FolderMenuListener for the folder, and the built
 * list is then bound to the given view. Subclasses must handle picked files, saved files and bound
 * data, and the other hooks do nothing by default.
 */
package unnamed

import android.view.View
import core.kit.CoreApp
import org.xmlpull.v1.XmlPullParser
import java.io.File

abstract class BaseMenuHandler : Router() {
  lateinit var store: PresenterHost

  lateinit var namespace: FileSelectFragment

  lateinit var comp: FontSettingsView

  open fun onPrepare() {

  }

  abstract fun onFilePicked(type: File)

  abstract fun onFileSaved(type: File)

  open fun setFileListener(listener: (File) -> Unit) {

  }

  fun bind(store: PresenterHost, namespace: FileSelectFragment) {
    this.store = store
    this.namespace = namespace
    this.comp = namespace.component
  }

  open fun onBindMenu(folder: Folder) {

  }

  open fun inflateMenu(widget: View, folder: Folder) {
    val handler = ChainBuilder(null, null, 3, null)
    val positioner = handler.getOrCreateCache()
    // The positioner's alignment is set before any items are added.
    positioner.horizontalAlign = Alignment.ALIGN_END
    positioner.verticalAlign = Alignment.ALIGN_START
    val id = MenuIds.gotoId
    val listener = FolderMenuListener(folder, this)
    val context = CoreApp.context
    val flags = intArrayOf(
      android.R.attr.icon,
      android.R.attr.enabled,
      android.R.attr.id,
      android.R.attr.visible,
      android.R.attr.title
    )
    // use closes the parser after the loop. Every event up to the document end is visited, so item
    // tags nested inside groups or submenus are read too.
    context.resources.getXml(id).use {
      while (it.next() != XmlPullParser.END_DOCUMENT) {
        if (it.eventType == XmlPullParser.START_TAG && it.name == "item") {
          // Indices 0 to 4 below follow the order of flags, sorted by attribute id as the lookup
          // needs: icon, enabled, id, visible, title.
          val arr = context.obtainStyledAttributes(it, flags, 0, 0)
          val itemId = arr.getResourceId(2, 0)
          val title = arr.getText(4)
          val icon = arr.getResourceId(0, 0)
          val visible = arr.getBoolean(3, true)
          val enabled = arr.getBoolean(1, true)
          if (title.isNotEmpty() && visible && enabled) {
            val action = SimpleActionItem(null, title, null, null, icon, listener, null, 77, null)
            // The menu item's id is stored on the action under IdRes.widgetLarge, so the id
            // travels with it.
            action.put(IdRes.widgetLarge, itemId)
            handler.addItem(action)
          }
          // Each item's typed array is recycled before the next item is parsed.
          arr.recycle()
        }
      }
    }
    handler.buildAndBind(comp, widget)
  }

  abstract fun onDataBound(cc: FileEntry4)

  open fun onDataChanged(cc: FileEntry4) {

  }

  open fun onSourceSelected(ct: FileRef) {
    namespace.loadFiles(ct.root, comp.data.source, 10)
  }

  open fun onReset() {

  }

  open fun onRefresh(ab: Folder) {
    namespace.updateMenuItem()
  }

  open fun onSourceChanged(ct: FileRef) {

  }

}
