package unnamed;

import android.view.View;

/**
 * An entry of an action sheet: its icon and title, whether it applies to the sheet, and what it
 * does when it is clicked there.
 */
public abstract class Item2 {
    public final int iconRes;
    public final int titleRes;

    public Item2(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final CharSequence getTitle() {
        return LocaleResourceCache.getCurrentResources().getString(this.titleRes);
    }

    /** The navigation node whose badge the entry shows; an entry that names none shows none. */
    public TreeNode getNode() {
        return null;
    }

    /** Every entry applies unless a subclass says otherwise. */
    public boolean canHandle(BaseDialogFragment3 dialog) {
        return true;
    }

    /** Runs the entry on the sheet; true keeps the sheet open, false lets it close. */
    public abstract boolean onAction(BaseDialogFragment3 dialog, View view, boolean longClick);
}
