/*
 * Works with DragDropHelper's content routing for pre-API-31 devices. onDragEvent and
 * handlePasteMenuItem only act when the running SDK is below S and the view has registered
 * receive-content MIME types. Otherwise they return false and leave the event to the framework.
 * Drops need a hosting Activity, which findActivity finds, to request drag-and-drop permissions
 * before DropHandler passes the ClipData on.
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
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.Objects;

/**
 * Below API 31, routes foreign drops and paste menu items into views that have an inserter through
 * ViewCompat.performReceiveContent.
 */
public final class DragDropHelper {

    public static boolean onDragEvent(View v, DragEvent event) {
        // A null local state means the drag did not start inside this app's own activity, since
        // only that activity can see its local state. Drags from elsewhere are the only ones
        // handled here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && event.getLocalState() == null // no local state
                && ViewCompat.getOnReceiveContentMimeTypes(v) != null) {
            Activity activity = findActivity(v);
            // A view not hosted in an Activity cannot request drop permissions, so the event is
            // declined.
            if (activity == null) {
                Objects.toString(v);
                return false;
            }
            // Returning true at drag start is what makes the framework send later events,
            // including the drop, to this view. TextViews return false here.
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                if (v instanceof TextView) {
                    return false;
                }
                return true;
            }
            // Actions other than DRAG_STARTED and DROP fall through and return false.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    return DropHandler.dropIntoTextView(event, textView, activity);
                } else {
                    return DropHandler.dropIntoView(event, v, activity);
                }
            }
        }
        return false;
    }

    /**
     * Claims only the paste and paste-as-plain-text items. Any other itemId returns false so
     * normal menu handling runs.
     */
    public static boolean handlePasteMenuItem(TextView textView, int itemId) {
        // below API 31, paste the clipboard content through the inserter instead of the framework
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && ViewCompat.getOnReceiveContentMimeTypes(textView) != null
                && (itemId == android.R.id.paste
                || itemId == android.R.id.pasteAsPlainText)
        ) {

            ClipboardManager clipboard = (ClipboardManager) textView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard == null ? null : clipboard.getPrimaryClip();
            // An empty or missing clip does nothing, but the method still returns true, so the
            // menu item is consumed without a framework paste.
            if (clipData != null && clipData.getItemCount() > 0) {
                // source 1: clipboard; flag 1 for paste as plain text
                ContentInfoCompat contentRequest = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_CLIPBOARD)
                        .setFlags(itemId != android.R.id.paste ? ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT : 0)
                        .build();
                ViewCompat.performReceiveContent(textView, contentRequest);
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the getBaseContext chain through wrappers until it finds an Activity. It returns
     * null as soon as it reaches a context that is not a ContextWrapper.
     */
    public static Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class DropHandler {

        public static boolean dropIntoTextView(DragEvent dragEvent, TextView textView, Activity activity) {
            // Permissions are requested before the content is read, so the receiver can open
            // content URIs that came from another app.
            activity.requestDragAndDropPermissions(dragEvent);
            int offset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
            textView.beginBatchEdit();
            try {
                // Moving the cursor to the drop point first makes the inserted content land where
                // it was dropped. The batch edit groups the selection change and the insertion,
                // and the finally block closes it even if receiving fails. The cast assumes the
                // TextView holds Spannable text.
                Selection.setSelection((Spannable) textView.getText(), offset);
                ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(dragEvent.getClipData(),
                        ContentInfoCompat.SOURCE_DRAG_AND_DROP)
                        .build());
            } finally {
                textView.endBatchEdit();
            }
            return true;
        }

        /**
         * Same permission-then-receive sequence as dropIntoTextView, but with no cursor placement
         * because a plain View has no text offset.
         */
        public static boolean dropIntoView(DragEvent dragEvent, View view, Activity activity) {
            activity.requestDragAndDropPermissions(dragEvent);
            ViewCompat.performReceiveContent(view, new ContentInfoCompat.Builder(dragEvent.getClipData(),
                    ContentInfoCompat.SOURCE_DRAG_AND_DROP)
                    .build());
            return true;
        }

    }

}
