/*
 * Inserts the text of a received clip into a TextView's editable content, acting as an
 * OnReceiveContentListener. Each clip item is coerced to text, plain or styled depending on flag
 * bit 1. The first non-null result replaces the current selection, and each later one is inserted
 * at the selection end after a newline. Payloads from source 2 are handed back unhandled; all
 * others are reported as fully consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

public final class ClipTextReceiver implements OnReceiveContentListener {

    /**
     * With flag bit 1 set, a Spanned result is flattened through toString so its spans are
     * dropped; without it, styled text keeps its spans.
     */
    public static CharSequence getClipItemText(
            final Context context,
            final ClipData.Item item,
            final int flags
    ) {
        CharSequence stream;
        // Flag 1: coerce to plain text
        if ((flags & 1) != 0) {
            stream = item.coerceToText(context);
            if (stream instanceof Spanned) {
                return stream.toString();
            }
        } else {
            stream = item.coerceToStyledText(context);
        }

        return stream;
    }

    public static void replaceSelection(final Editable editable, final CharSequence replacement) {
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        // Min and max handle a backward selection, and clamping to 0 covers a selection of -1; for
        // example start 7 and end 3 replace the range 3 to 7.
        final int min = Math.max(0, Math.min(selectionStart, selectionEnd));
        final int max = Math.max(0, Math.max(selectionStart, selectionEnd));
        // The cursor is collapsed to the end of the range before replacing, so no selection span
        // is left inside the replaced text.
        Selection.setSelection(editable, max);
        editable.replace(min, max, replacement);
    }

    @Override
    public ContentInfoCompat onReceiveContent(View view, final ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Objects.toString(payload);
        }

        // Content from source 2 is handed back unhandled
        if (payload.getSource() == 2) return payload;

        final ClipData clip = payload.getClip();
        final int flags = payload.getFlags();
        // The view must be a TextView whose text is an Editable, or these casts throw.
        final TextView textView = ((TextView) view);
        final Editable editable = (Editable) textView.getText();
        final Context context = textView.getContext();
        // Stays false until one item yields text, so only the first text replaces the selection.
        boolean compatibleWithMimeType = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText = getClipItemText(
                    context,
                    clip.getItemAt(i),
                    flags
            );
            if (itemText != null) {
                if (compatibleWithMimeType) {
                    // This is not the first item coerced to text, so insert a newline before adding
                    // the text
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                } else {
                    compatibleWithMimeType = true;
                    replaceSelection(editable, itemText);
                }
            }
        }
        // Null tells the caller no content is left to handle, even when no item produced text.
        return null;
    }
}
