/*
 * Routes dragged and pasted content into a view's receive-content handler on API levels below 31,
 * and only for views with receive-content MIME types. handleDrag finds the hosting Activity and
 * claims drag starts for non-text views. On drop it hands off to DropHandler, which requests
 * drag-and-drop permissions and passes the ClipData to ViewCompat.performReceiveContent.
 * handleTextPaste reads the primary clip and forwards it with flags that depend on the menu id. On
 * API 31 and later both entry points return false without acting.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class DragAndPasteHelper {

    public static final boolean handleDrag(View view, DragEvent dragEvent) {
        // Drags that carry local state are left alone; only those without it, on views registered
        // for receive-content MIME types, are handled here.
        if (Build.VERSION.SDK_INT < 31 && dragEvent.getLocalState() == null && ViewCompat.getOnReceiveContentMimeTypes(view) != null) {
            Activity activity = findActivity(view);
            if (activity == null) {
                // Without a hosting Activity, permissions cannot be requested, so the event is
                // declined.
                Objects.toString(view);
                return false;
            } else if (dragEvent.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                // Returning true on DRAG_STARTED claims the drag; TextViews return false here.
                return !(view instanceof TextView);
            } else {
                if (dragEvent.getAction() != DragEvent.ACTION_DROP) {
                    return false;
                }
                if (view instanceof TextView) {
                    return DropHandler.dropOnTextView(dragEvent, (TextView) view, activity);
                }
                return DropHandler.dropOnView(dragEvent, view, activity);
            }
        }
        return false;
    }

    public static final boolean handleTextPaste(TextView textView, int i) {
        // Only the two menu ids checked here are handled; any other id returns false so the
        // caller's normal paste handling runs.
        if (Build.VERSION.SDK_INT >= 31 || ViewCompat.getOnReceiveContentMimeTypes(textView) == null || (i != 16908322 && i != 16908337)) {
            return false;
        }
        ClipboardManager clipboardManager = (ClipboardManager) textView.getContext().getSystemService("clipboard");
        ClipData clipData = null;
        if (clipboardManager != null) {
            clipData = clipboardManager.getPrimaryClip();
        }
        if (clipData != null && clipData.getItemCount() > 0) {
            // The android.R.id.paste action keeps formatting with flags 0; the other accepted id
            // asks for conversion to plain text.
            ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_CLIPBOARD).setFlags(i == android.R.id.paste ? 0 : ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT).build());
        }
        // Returns true even when the clipboard is empty or unavailable, so the paste action counts
        // as consumed.
        return true;
    }

    public static final Activity findActivity(View view) {
        // Walks down the ContextWrapper chain through getBaseContext until an Activity turns up; a
        // context that is not a ContextWrapper ends the search with null.
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    public static final class DropHandler {

        public static final boolean dropOnView(DragEvent dragEvent, View view, Activity activity) {
            // Asks the Activity for permission to read content URIs carried in the dropped
            // ClipData before handing it on.
            activity.requestDragAndDropPermissions(dragEvent);
            ViewCompat.performReceiveContent(view, new ContentInfoCompat.Builder(dragEvent.getClipData(), ContentInfoCompat.SOURCE_DRAG_AND_DROP).build());
            return true;
        }

        public static final boolean dropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
            activity.requestDragAndDropPermissions(dragEvent);
            // Maps the drop coordinates to a character offset and moves the cursor there, so the
            // content is inserted where it was dropped.
            int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
            textView.beginBatchEdit();
            try {
                // Assumes getText() returns a Spannable; otherwise the cast throws.
                Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
                ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(dragEvent.getClipData(), ContentInfoCompat.SOURCE_DRAG_AND_DROP).build());
                return true;
            } finally {
                // The finally block runs endBatchEdit even if receiving throws, so every
                // beginBatchEdit is paired with an end.
                textView.endBatchEdit();
            }
        }
    }
}
