package unnamed;

import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * The check a name typed into a dialog passes before it is used as a file or folder name, and the
 * floating menu's own button.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Refuses an empty name, a name with one of the reserved characters \/:*?"<>| and a name
     * starting with a dot, in that order; with showError, each refusal shows its own toast.
     */
    public static boolean isValidText(String name, boolean showError) {
        int reason;
        if (name == null || name.isEmpty()) {
            reason = StringIds.fileNameEmpty;
        } else if (name.matches(".*[\\\\/:*?\"<>|].*")) {
            reason = StringIds.fileNameInvalidChars;
        } else if (name.startsWith(".")) {
            reason = StringIds.fileNameContainsDot;
        } else {
            return true;
        }
        if (showError) {
            ResourceToaster.show(LocaleResourceCache.getCurrentResources(), reason, null, 0, 6, null);
        }
        return false;
    }

    /** Bit 1 of the mask makes showError default to true. */
    public static boolean isValidText$default(String name, boolean showError, int mask, Object marker) {
        return isValidText(name, (mask & 1) != 0 || showError);
    }

    /** The floating menu's own button: its one button child without an id. */
    public static FloatingActionButton getMenuButton(FloatingActionMenu menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) {
                return (FloatingActionButton) child;
            }
        }
        return null;
    }

    /** An intent that opens uri, of the given type, in another app. */
    public static android.content.Intent createViewIntent(android.content.Context context, android.net.Uri uri, String type) {
        return new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, type);
    }
}
