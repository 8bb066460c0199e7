/*
 * Declares editor-action callbacks per IME action and picks one of three API-level-specific
 * implementations through the ImplementationProvider singleton.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.os.Build;
import android.widget.TextView;

import core.writer.widget.text.AppEditText;

public interface EditorActionHandler2 {

    boolean onEditorActionNext(TextView textView, int flags);

    boolean onEditorActionDone(TextView textView, int flags);

    boolean onEditorActionSearch(TextView textView, int flags);

    boolean onEditorAction(TextView textView, int flags);

    default SelectionWatcher wrapInput(AppEditText input, SelectionWatcher callback) {
        requireNonNull(input);
        // The default ignores callback and returns null once input passes the null check;
        // implementations may override it.
        return null;
    }


    EditorActionHandler2.ImplementationProvider INSTANCE = ImplementationProvider.INSTANCE;

    final class ImplementationProvider {

        public static final ImplementationProvider INSTANCE = new ImplementationProvider();

        // Picks the implementation for the running API level.
        public final EditorActionHandler2 select() {
            int apiLevel = Build.VERSION.SDK_INT;
            // Example: API 30 or 29 gets TextSelectionTinter, API 28 gets the Api28 variant, and
            // anything older gets the legacy one.
            if (apiLevel >= 29) {
                return TextSelectionTinter.instance;
            } else if (apiLevel >= 28) {
                return TextSelectionTinterApi28.instance;
            } else {
                return TextSelectionTinterLegacy.instance;
            }
        }

        /**
         * True on every API level except exactly 28.
         */
        public final boolean isNotApi28() {
            return Build.VERSION.SDK_INT != 28;
        }
    }
}
