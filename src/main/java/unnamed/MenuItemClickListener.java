package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

/**
 * Handles the pick-path and create-cache actions for one folder. Accepts a platform MenuItem or a
 * built item that carries its id under IdRes.widgetLarge.
 */
public final class MenuItemClickListener implements ViewBinder {
    public final Folder $item;
    public final BaseMenuFragment this$0;

    public MenuItemClickListener(Folder folder, BaseMenuFragment baseMenuFragment) {
        this.$item = folder;
        this.this$0 = baseMenuFragment;
    }

    @Override
    public final void bindView(TitledItem titledItem, Context context, Host actionView, View view, boolean flag, Object obj) {
        Integer num;
        if (obj instanceof MenuItem) {
            int itemId = ((MenuItem) obj).getItemId();
            // Any other MenuItem id is ignored.
            if (itemId == ResourceIds12.actionPickPath) {
                // Existing arguments are extended. New ones are set only while the dialog is not
                // added and its state is not saved, because Fragment.setArguments is rejected
                // after state is saved.
                Bundle bundle = new TargetDirCategory(this.$item.getDir()).toBundle();
                PathPickerDialog pathPickerDialog = new PathPickerDialog();
                Bundle arguments = pathPickerDialog.getArguments();
                if (arguments != null) {
                    arguments.putAll(bundle);
                } else if (!pathPickerDialog.isAdded() && !pathPickerDialog.isStateSaved()) {
                    pathPickerDialog.setArguments(bundle);
                }
                // The chosen path goes to FileHandler, which reloads the folder's chapters with
                // it.
                pathPickerDialog.setCallback(new FileHandler(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
                return;
            } else if (itemId == ResourceIds12.actionCreateCache) {
                Bundle bundle2 = new TargetDirCategory(this.$item.getDir()).toBundle();
                CacheToggleFragment createCacheDialog = new CacheToggleFragment();
                Bundle arguments2 = createCacheDialog.getArguments();
                if (arguments2 != null) {
                    arguments2.putAll(bundle2);
                } else if (!createCacheDialog.isAdded() && !createCacheDialog.isStateSaved()) {
                    createCacheDialog.setArguments(bundle2);
                }
                // The dialog result goes to CancelCallback, which reloads the chapters without a
                // file.
                createCacheDialog.setCallback(new CancelCallback(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
                return;
            } else {
                return;
            }
        }
        // A missing or non-Integer value under IdRes.widgetLarge means no action runs.
        Object obj2 = titledItem.get(IdRes.widgetLarge);
        if (obj2 instanceof Integer) {
            num = (Integer) obj2;
        } else {
            num = null;
        }
        if (num != null && num.intValue() == ResourceIds12.actionPickPath) {
            Bundle bundle3 = new TargetDirCategory(this.$item.getDir()).toBundle();
            PathPickerDialog pathPickerDialog2 = new PathPickerDialog();
            Bundle arguments3 = pathPickerDialog2.getArguments();
            if (arguments3 != null) {
                arguments3.putAll(bundle3);
            } else if (!pathPickerDialog2.isAdded() && !pathPickerDialog2.isStateSaved()) {
                pathPickerDialog2.setArguments(bundle3);
            }
            pathPickerDialog2.setCallback(new FileHandler(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
        } else if (num != null && num.intValue() == ResourceIds12.actionCreateCache) {
            Bundle bundle4 = new TargetDirCategory(this.$item.getDir()).toBundle();
            CacheToggleFragment createCacheDialog2 = new CacheToggleFragment();
            Bundle arguments4 = createCacheDialog2.getArguments();
            if (arguments4 != null) {
                arguments4.putAll(bundle4);
            } else if (!createCacheDialog2.isAdded() && !createCacheDialog2.isStateSaved()) {
                createCacheDialog2.setArguments(bundle4);
            }
            createCacheDialog2.setCallback(new CancelCallback(this.this$0, this.$item)).showInActivity(this.this$0.getComp().getActivity());
        }
    }
}
