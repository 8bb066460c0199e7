/*
 * Opens a file dialog for a folder's menu action, choosing the action by id. The id comes from the
 * MenuItem payload when there is one, and otherwise from the list item's stored resource id.
 * Picking a file shows FilePickerFragment, whose result goes to the handler namespace's loadFiles
 * with the folder owner's root. Exporting shows ExportFileFragment with an ExportFileCallback.
 * Both dialogs receive the folder's directory as arguments and appear on the handler's activity.
 * The handler must already be bound, because namespace and comp are lateinit. Any other id does
 * nothing.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.View

class ItemClickListener(private val folder: Folder, private val handler: BaseMenuHandler) : ViewBinder {

  override fun bind(
    listItem: ListItem,
    context: Context,
    host: Host,
    view: View?,
    selected: Boolean,
    payload: Any?
  ) {
    if (payload is MenuItem) {
      when (payload.itemId) {
        ResourceIds11.PICK_FILE -> {
          val bundle = FolderArgs(folder.dir).toBundle()
          val view = FilePickerFragment()
          // Arguments the fragment already has are merged with the bundle, not replaced. Otherwise
          // they are assigned only while the fragment is not added and its state is not saved,
          // because AndroidX refuses new arguments once state is saved.
          if (view.arguments != null) {
            view.arguments?.putAll(bundle)
          } else if (!view.isAdded) {
            if (!view.isStateSaved) {
              view.arguments = bundle
            }
          }
          view.setResultListener {
            // The chosen file is passed to loadFiles with the root of the folder's owner and the
            // code 11.
            handler.namespace.loadFiles(folder.belong.root, it, 11)
          }.show(handler.comp.activity)
          return
        }

        ResourceIds11.EXPORT_FILE -> {
          val bundle = FolderArgs(folder.dir).toBundle()
          val view = ExportFileFragment()
          if (view.arguments != null) {
            view.arguments?.putAll(bundle)
          } else if (!view.isAdded) {
            if (!view.isStateSaved) {
              view.arguments = bundle
            }
          }
          view.setResultListener(ExportFileCallback(handler, folder)).show(handler.comp.activity)
          return
        }
      }
    } else {
      // With no MenuItem payload, the id is read from the list item, and the same two cases follow
      // as above.
      when (listItem.get(ResourceIdsExtra.resourceIdKey)) {
        ResourceIds11.PICK_FILE -> {
          val bundle = FolderArgs(folder.dir).toBundle()
          val view = FilePickerFragment()
          if (view.arguments != null) {
            view.arguments?.putAll(bundle)
          } else if (!view.isAdded) {
            if (!view.isStateSaved) {
              view.arguments = bundle
            }
          }
          view.setResultListener {
            handler.namespace.loadFiles(folder.belong.root, it, 11)
          }.show(handler.comp.activity)
          return
        }

        ResourceIds11.EXPORT_FILE -> {
          val bundle = FolderArgs(folder.dir).toBundle()
          val view = ExportFileFragment()
          if (view.arguments != null) {
            view.arguments?.putAll(bundle)
          } else if (!view.isAdded) {
            if (!view.isStateSaved) {
              view.arguments = bundle
            }
          }
          view.setResultListener(ExportFileCallback(handler, folder)).show(handler.comp.activity)
          return
        }
      }
    }
  }
}
