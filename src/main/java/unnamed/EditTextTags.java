package unnamed;

import android.widget.EditText;

import core.writer.R;

/**
 * The text watcher and the focus listener that an EditWatcherRegistry bound to an EditText, kept
 * in the view's tags.
 */
public final class EditTextTags {

    public static ValidatingTextWatcher getTextWatcher(EditText editText) {
        // A tag of another type under this id yields null.
        Object tag = editText.getTag(R.id.noteTextWatcherTag);
        return tag instanceof ValidatingTextWatcher ? (ValidatingTextWatcher) tag : null;
    }

    public static void setTextWatcher(EditText editText, ValidatingTextWatcher watcher) {
        editText.setTag(R.id.noteTextWatcherTag, watcher);
    }

    public static EditTextFocusListener getFocusListener(EditText editText) {
        Object tag = editText.getTag(R.id.noteFocusListenerTag);
        return tag instanceof EditTextFocusListener ? (EditTextFocusListener) tag : null;
    }

    public static void setFocusListener(EditText editText, EditTextFocusListener listener) {
        editText.setTag(R.id.noteFocusListenerTag, listener);
    }
}
