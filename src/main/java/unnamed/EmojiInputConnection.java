/*
 * Wraps a TextView's InputConnection so surrounding-text deletions are offered to EmojiCompat
 * first and reach the wrapped connection only when EmojiCompat reports it did not handle them. The
 * constructor also lets EmojiCompat update the EditorInfo; both EmojiCompat calls go through
 * DeleteHelper, which the four-argument constructor accepts as a parameter.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final DeleteHelper helper;

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        this(textView, inputConnection, outAttrs, new DeleteHelper());
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The wrapper itself and the TextView's live Editable go to the helper; false means the
        // lengths count UTF-16 chars, while the code-point variant below passes true.
        return this.helper.handleDelete(this, this.getEditable(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return this.helper.handleDelete(this, this.getEditable(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public final Editable getEditable() {
        return this.textView.getEditableText();
    }

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs, DeleteHelper helper) {
        // false makes the wrapper immutable, so setTarget cannot swap the wrapped connection.
        super(inputConnection, false);
        this.textView = textView;
        this.helper = helper;
        this.helper.attachInfo(outAttrs);
    }

    public static class DeleteHelper {
        public void attachInfo(EditorInfo outAttrs) {
            // EmojiCompat.get throws when nothing has been configured, so the EditorInfo is left
            // untouched in that case.
            if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                androidx.emoji2.text.EmojiCompat.get().updateEditorInfo(outAttrs);
            }

        }

        public boolean handleDelete(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            return androidx.emoji2.text.EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
        }
    }
}
