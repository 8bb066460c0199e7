package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/**
 * The file drawer's folder menu: a new text or a new folder in the folder, each through the
 * dialog the book screen opens for it; once one is made, the folder's book is listed again and a
 * new text opens in the editor in place.
 */
public final class FolderMenuListener implements ViewBinder {
    public final Folder folder;
    public final BaseMenuHandler handler;

    public FolderMenuListener(Folder folder, BaseMenuHandler handler) {
        this.folder = folder;
        this.handler = handler;
    }

    @Override
    public void bind(TitledItem item, Context context, Host host, View view, boolean checked, Object source) {
        int itemId;
        if (source instanceof MenuItem) {
            itemId = ((MenuItem) source).getItemId();
        } else {
            Object tag = item.get(IdRes.widgetLarge);
            if (!(tag instanceof Integer)) {
                return;
            }
            itemId = (Integer) tag;
        }
        if (itemId == MenuItemIds.interfaceId || itemId == MenuItemIds.volatileId) {
            boolean text = itemId == MenuItemIds.interfaceId;
            ExportFileCallback reload = new ExportFileCallback(handler, folder);
            CreateFileDialog.open(handler.comp.getActivity(), folder.getDir(), text, made -> {
                reload.invoke(made);
                // A new text opens in the editor in place, as a picked chapter does.
                if (text) handler.store.importFile(made);
            });
        }
    }
}
