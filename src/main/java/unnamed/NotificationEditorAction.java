/*
 * Toolbar action in the notification category that, after a confirmation dialog, puts the current
 * editor text into a notification. onClick opens the dialog only inside an EditorActivity whose
 * FileSource3 component is ready, and a TRUE answer goes through handleConfirmed to
 * saveEditorContent. The pin-to-notification-bar setting decides both the icon and whether shown
 * notifications are recorded per file in the note store.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

public final class NotificationEditorAction extends TopTool {

    /**
     * A null or FALSE answer does nothing; the cast holds because onClick shows the dialog only
     * for an EditorActivity.
     */
    public static Unit handleConfirmed(NotificationEditorAction action, Context context, ActionContext actionContext, Boolean confirmed) {
        if (Objects2.isEqual(confirmed, Boolean.TRUE)) {
            action.saveEditorContent((EditorActivity) context, actionContext);
        }
        return Unit.INSTANCE;
    }

    public final BarPosition category = BarPosition.NOTIFICATION;

    @Override
    public BarPosition getMode() {
        return this.category;
    }

    @Override
    public void onClick(Context context, ActionContext actionContext, boolean z, boolean z2) {
        context.getClass();
        actionContext.getClass();
        if (context instanceof EditorActivity) {
            FileSource3 source = actionContext.findComponent(FileSource3.class);
            if (source != null && source.isReady()) {
                ChoiceDialog.Companion.show((FragmentActivity) context, 4, confirmed -> handleConfirmed(this, context, actionContext, confirmed));
            }
        }
    }

    public final void saveEditorContent(EditorActivity editorActivity, ActionContext editorActionContext) {
        boolean enabled = MmkvConfigStore.getConstValue().getPinToNotificationBar();
        EditorScreen editorState = editorActionContext.requireComponent(EditorEventsProvider.class).getScreen();
        String text = editorState.getTextOpt().getTextString();
        File file = editorActionContext.requireComponent(FileSource3.class).getSource();
        // Without pinning the notification is shown every time and nothing is recorded in the note
        // store.
        if (!enabled) {
            NoteNotificationHelper.INSTANCE.showNoteNotification(file, text);
            return;
        }
        // The canonical path is the record key, so different path spellings of one file share one
        // entry.
        String pathCanonicalOrNull = FileUtils.getCanonicalPathOf(file);
        NoteCacheStore specHolder = NoteCacheStore.instance;
        // A notification is already scheduled for this file
        if (specHolder.findNote(pathCanonicalOrNull) != null) {
            return;
        }
        specHolder.addNote(pathCanonicalOrNull, NoteNotificationHelper.showNotification$default(NoteNotificationHelper.INSTANCE, file, text, 0, 4, null));
    }

    @Override
    public int getIconResource(Host host, BarPosition editorMode) {
        editorMode.getClass();
        // While notes are not pinned the item shows the unpinned icon.
        if (!MmkvConfigStore.getConstValue().getPinToNotificationBar()) {
            return ResourceIds9.unavailable;
        }
        return super.getIconResource(host, editorMode);
    }
}
