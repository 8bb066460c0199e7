package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

public final class NotificationEditorAction extends TopTool {

    /**
     * Saves only when the dialog reports an explicit TRUE; null or FALSE does nothing. The context
     * is cast to EditorActivity, so it must be one.
     */
    public static Unit handleConfirmed(NotificationEditorAction action, Context context, ActionContext actionContext, Boolean confirmed) {
        if (Objects2.isEqual(confirmed, Boolean.TRUE)) {
            action.saveEditorContent((EditorActivity) context, actionContext);
        }
        return Unit.INSTANCE;
    }

    public final EditorMode category = EditorMode.NOTIFICATION;

    @Override
    public EditorMode getCategory() {
        return this.category;
    }

    @Override
    public void apply(Context context, ActionContext actionContext, boolean z, boolean z2) {
        context.getClass();
        actionContext.getClass();
        // Acts only inside an EditorActivity whose file source exists and is ready; otherwise no
        // dialog is shown.
        if (context instanceof EditorActivity) {
            FileSource3 source = actionContext.findFeature(FileSource3.class);
            if (source != null && source.isReady()) {
                PermissionDialog.Companion.show((FragmentActivity) context, 4, confirmed -> handleConfirmed(this, context, actionContext, confirmed));
            }
        }
    }

    public final void saveEditorContent(EditorActivity editorActivity, ActionContext editorActionContext) {
        boolean enabled = MmkvConfigStore.getConstValue().isEnabled();
        EditorState editorState = editorActionContext.requireFeature(EditorEventsProvider.class).getEditorState();
        String str = editorState.getTextOpt().getOrNull();
        File file = editorActionContext.requireFeature(FileSource3.class).getSource();
        // With the setting off, the notification is posted right away instead of being stored.
        if (!enabled) {
            NoteNotifications.INSTANCE.postNoteNotification(file, str);
            return;
        }
        // Keyed by canonical path, so different spellings of one file share an entry; the key may
        // be null.
        String pathCanonicalOrNull = FilePaths.canonicalPathOrNull(file);
        Paths2 specHolder = Paths2.INSTANCE;
        // A notification is already scheduled for this file
        if (specHolder.get(pathCanonicalOrNull) != null) {
            return;
        }
        specHolder.put(pathCanonicalOrNull, NoteNotifications.buildNoteNotification$default(NoteNotifications.INSTANCE, file, str, 0, 4, null));
    }

    @Override
    public int isAvailable(Host host, EditorMode editorMode) {
        editorMode.getClass();
        // Hidden entirely while the setting is disabled.
        if (!MmkvConfigStore.getConstValue().isEnabled()) {
            return ResourceIds9.unavailable;
        }
        return super.isAvailable(host, editorMode);
    }
}
