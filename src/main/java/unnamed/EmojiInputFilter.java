/*
 * Runs text entered into one TextView through EmojiCompat processing once the emoji library has
 * loaded. While loading is pending, the filter passes text through unchanged and registers a
 * lazily created ViewRefresher callback. When initialization finishes, that callback reprocesses
 * the view's whole current text and restores the selection, but only if the view still holds this
 * exact filter and is attached to a window. The refresher keeps only weak references, so a pending
 * callback does not by itself keep the view or filter reachable.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {

    public static class ViewRefresher extends EmojiCompat.InitCallback {

        public final Reference<TextView> textViewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public ViewRefresher(TextView textView, EmojiInputFilter filter) {
            super();

            textViewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            final TextView textView = textViewRef.get();
            // hasFilter is false when either weak reference has been cleared, so a collected view
            // or filter simply skips the refresh.
            if (hasFilter(textView, filterRef.get()) && textView.isAttachedToWindow()) {
                final CharSequence text = textView.getText();
                final CharSequence output = EmojiCompat.get().process(text);
                // This is a reference comparison, so setText runs only when process returned a
                // different object than the current text.
                if (text != output) {
                    // Selection offsets are read from the processed text before setText and
                    // reapplied afterwards, only when that text is Spannable.
                    final int selStart = Selection.getSelectionStart(output);
                    final int selEnd = Selection.getSelectionEnd(output);
                    textView.setText(output);

                    if (output instanceof Spannable) {
                        Spannable spannable = (Spannable) output;
                        setSelectionSafe(spannable, selStart, selEnd);
                    }
                }
            }
        }

        /**
         * Matches by identity rather than equals; a null filter array counts as not found.
         */
        public final boolean hasFilter(TextView textView, final InputFilter filter) {
            if (filter != null && textView != null) {
                final InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return false;
                }

                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == filter) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * A negative offset is treated as absent. For example, (-1, 4) places the cursor at 4, (2, -1)
     * places it at 2, and (-1, -1) leaves the selection untouched.
     */
    public static void setSelectionSafe(Spannable text, int start, int end) {
        if (start >= 0) {
            if (end >= 0) {
                Selection.setSelection(text, start, end);
            } else {
                Selection.setSelection(text, start);
            }
        } else {
            if (end >= 0) {
                Selection.setSelection(text, end);
            }
        }
    }

    public final TextView textView;
    /**
     * Created on the first getWatcher call and then reused, so repeated filter calls during
     * loading register the same callback object.
     */
    public EmojiCompat.InitCallback watcher;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

        if (textView.isInEditMode()) {
            return source;
        }

        final int result = EmojiCompat.get().getLoadState();

        // Only load state 1 continues to processing. States 0 and 3 register the refresh callback
        // first, and any other state returns the source untouched.
        switch (result) {
            case 1:
                break;
            case 0:
            case 3:
                // Reprocess the view's text once initialization completes
                EmojiCompat.get().registerInitCallback(getWatcher());
                return source;
            default:
                return source;
        }


        // The view's own text set into an empty view is passed through unchanged
        if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText()) {
            return source;
        }

        if (source != null) {
            // Only the range being inserted is processed: with source "abcdefg", start 2 and end
            // 5, the text "cde" is processed. When the range already covers the whole source, no
            // copy is made.
            if (start != 0 || end != source.length()) {
                source = source.subSequence(start, end);
            }

            // Per the InputFilter contract, the returned text replaces source[start, end) in the
            // edit.
            return EmojiCompat.get().process(source, 0, source.length());
        }

        return source;
    }


    public final EmojiCompat.InitCallback getWatcher() {
        if (watcher == null) watcher = new ViewRefresher(textView, this);
        return watcher;
    }
}
