/*
 * Copies plain text to the system clipboard and reads text back from it through one shared
 * instance. The label is resolved from the current resources once, when the class initializes. The
 * ClipboardManager is fetched from the app context on first use and then reused. Both operations
 * swallow every exception and report failure through their return value.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.LazyThreadSafetyMode;

/**
 * Handles the clipboard
 */
public final class ClipboardHelper {

    public final static ClipboardHelper instance = new ClipboardHelper();

    public static String clipLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.clipboardLabel);

    /**
     * LazyThreadSafetyMode.NONE does no locking around the first getSystemClipboard lookup.
     */
    public static final kotlin.Lazy clipboardManager = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE, ClipboardHelper::getSystemClipboard
    );

    public static ClipboardManager getSystemClipboard() {
        return (ClipboardManager) CoreApp.Companion.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public final ClipboardManager getClipboardManager() {
        return (ClipboardManager) clipboardManager.getValue();
    }

    /**
     * Copies text to the clipboard
     *
     * @param text The text to copy
     * @return true if successfully copied, else false
     */
    public final boolean copyText(CharSequence text) {
        // Any exception, including one raised while getting the manager, becomes false instead of
        // propagating.
        try {
            final ClipData clip = ClipData.newPlainText(clipLabel, text);
            getClipboardManager().setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets text from clipboard
     *
     * @return the text from clipboard or null
     */
    public final CharSequence pasteText() {
        try {
            final ClipData clip = getClipboardManager().getPrimaryClip();
            if (clip == null) return null;
            if (clip.getItemCount() <= 0) {
                return null;
            }
            // Only the first item is read; coerceToText yields text even for non-text items such
            // as URIs.
            return clip.getItemAt(0).coerceToText(CoreApp.Companion.getInstance());
        } catch (Exception e) {
            return null;
        }
    }

}
