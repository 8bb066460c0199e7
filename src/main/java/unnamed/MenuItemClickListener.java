/*
 * Click binder that opens one of two dialogs for a folder. The action id comes from the MenuItem
 * when the data is one. Otherwise it comes from the Integer stored under IdRes.widgetLarge on the
 * item, as showMenu does. actionPickPath opens a PathPickerDialog whose callback is FileHandler,
 * and actionCreateCache opens a CacheToggleFragment whose callback is CancelCallback. Both dialogs
 * are seeded with the folder's directory as a TargetDirCategory bundle and shown in comp's
 * activity, and any other id does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

public final class MenuItemClickListener implements ViewBinder {
    public final Folder $item;
    public final BaseMenuFragment this$0;

    public MenuItemClickListener(Folder folder, BaseMenuFragment baseMenuFragment) {
        this.$item = folder;
        this.this$0 = baseMenuFragment;
    }

    @Override
    public final void bindView(TitledItem titledItem, Context context, Host actionView, View view, boolean flag, Object data) {
        Integer actionId;
        // Every MenuItem branch returns, so the stored-id lookup below only runs for other data.
        if (data instanceof MenuItem) {
            int itemId = ((MenuItem) data).getItemId();
            if (itemId == ResourceIds12.actionPickPath) {
                Bundle bundle = new TargetDirCategory(this.$item.getDir()).toBundle();
                PathPickerDialog pathPickerDialog = new PathPickerDialog();
                Bundle arguments = pathPickerDialog.getArguments();
                // Existing arguments get the bundle merged into them. Otherwise arguments are set
                // only when the fragment is not added and its state is not saved, because
                // Fragment.setArguments throws once the state is saved. A freshly created dialog
                // has no arguments, so it takes the set branch.
                if (arguments != null) {
                    arguments.putAll(bundle);
                } else if (!pathPickerDialog.isAdded() && !pathPickerDialog.isStateSaved()) {
                    pathPickerDialog.setArguments(bundle);
                }
                pathPickerDialog.setCallback(new FileHandler(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
                return;
            } else if (itemId == ResourceIds12.actionCreateCache) {
                Bundle bundle = new TargetDirCategory(this.$item.getDir()).toBundle();
                CacheToggleFragment createCacheDialog = new CacheToggleFragment();
                Bundle arguments = createCacheDialog.getArguments();
                if (arguments != null) {
                    arguments.putAll(bundle);
                } else if (!createCacheDialog.isAdded() && !createCacheDialog.isStateSaved()) {
                    createCacheDialog.setArguments(bundle);
                }
                createCacheDialog.setCallback(new CancelCallback(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
                return;
            } else {
                return;
            }
        }
        // A missing or non-Integer value leaves actionId null, so neither dialog opens.
        Object value = titledItem.get(IdRes.widgetLarge);
        if (value instanceof Integer) {
            actionId = (Integer) value;
        } else {
            actionId = null;
        }
        // This path matches the MenuItem path above, except that the id comes from the item's
        // stored value.
        if (actionId != null && actionId.intValue() == ResourceIds12.actionPickPath) {
            Bundle bundle = new TargetDirCategory(this.$item.getDir()).toBundle();
            PathPickerDialog pathPickerDialog = new PathPickerDialog();
            Bundle arguments = pathPickerDialog.getArguments();
            if (arguments != null) {
                arguments.putAll(bundle);
            } else if (!pathPickerDialog.isAdded() && !pathPickerDialog.isStateSaved()) {
                pathPickerDialog.setArguments(bundle);
            }
            pathPickerDialog.setCallback(new FileHandler(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
        } else if (actionId != null && actionId.intValue() == ResourceIds12.actionCreateCache) {
            Bundle bundle = new TargetDirCategory(this.$item.getDir()).toBundle();
            CacheToggleFragment createCacheDialog = new CacheToggleFragment();
            Bundle arguments = createCacheDialog.getArguments();
            if (arguments != null) {
                arguments.putAll(bundle);
            } else if (!createCacheDialog.isAdded() && !createCacheDialog.isStateSaved()) {
                createCacheDialog.setArguments(bundle);
            }
            createCacheDialog.setCallback(new CancelCallback(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
        }
    }
}
