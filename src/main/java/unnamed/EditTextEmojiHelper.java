/*
 * Adds emoji handling to an EditText by wrapping its key listener and input connection and
 * attaching a text watcher. The outer class checks that the view is non-null, builds one
 * EmojiEnabledHelper and forwards each call to it. Creating that helper registers the watcher and
 * an editable factory on the view at once, so construction already changes the view. setEnabled
 * later toggles only the watcher.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EditTextEmojiHelper {
    public static class EmojiEnabledHelper extends EmojiHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        /**
         * The watcher is kept in a field so setEnabled can reach it; nesEnabled is passed straight
         * to it.
         */
        public EmojiEnabledHelper(final EditText editText, final boolean nesEnabled) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(this.editText, nesEnabled);
            editText.addTextChangedListener(this.textWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            // An already-wrapped listener is returned as is so repeated calls don't stack
            // wrappers. null stays null, and number key listeners are returned unwrapped.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else {
                return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
            }
        }

        @Override
        public InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
            // An existing EmojiInputConnection is reused rather than wrapped again; any other
            // connection is wrapped with the view and editor info.
            return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        public void setEnabled(final boolean flag) {
            this.textWatcher.setEnabled(flag);
        }
    }

    public static class EmojiHelperBase {
        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            throw null;
        }

        public InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
            throw null;
        }

        public void setEnabled(final boolean flag) {
            throw null;
        }
    }

    public final EditTextEmojiHelper.EmojiHelperBase helper;
    public int state = 0;
    public int maxLength = Integer.MAX_VALUE;

    public EditTextEmojiHelper(final EditText editText, final boolean nesEnabled) {
        super();
        Checks.checkNotNull(editText, "editText cannot be null");
        this.helper = (EmojiHelperBase) (new EditTextEmojiHelper.EmojiEnabledHelper(editText, nesEnabled));
    }

    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        return this.helper.wrapKeyListener(keyListener);
    }

    public InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo outAttrs) {
        // A null connection returns null here without reaching the helper.
        if (inputConnection == null) {
            return null;
        }
        return this.helper.wrapInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(final boolean enabled) {
        this.helper.setEnabled(enabled);
    }
}
