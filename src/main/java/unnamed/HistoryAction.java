package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class HistoryAction extends BaseAction {
    public final EditorMode kind = EditorMode.HISTORY;

	@Override
    public EditorMode getKind() {
        return this.kind;
	}

    @Override
    public void execute(Context context, ActionContext chain, boolean fromMenu, boolean longPress) {
        context.getClass();
        chain.getClass();

        EditorActivity editorActivity = null;
        // Nothing happens unless the context is an EditorActivity.
        if (context instanceof EditorActivity) editorActivity = (EditorActivity) context;

        if (editorActivity != null) {
            File file = editorActivity.events().get(FileSource3.class).getSource();

            // The history dialog is keyed by the canonical path of the editor's source file.
            HistoryDialogFragment newInstance = HistoryDialogFragment.Companion.newInstance(FileUtils.getCanonicalPathOf(file));

            EditorActivity activity = editorActivity;
            // Tapping a snapshot replaces the editor text with that snapshot's content and shows a
            // restored toast.
            newInstance.setFilter(snapshot -> onHistoryTapped(activity, snapshot));
            newInstance.show(editorActivity);
        }
    }

    public static Boolean onHistoryTapped(EditorActivity editorActivity, FileSnapshot2 snapshot) {
        snapshot.getClass();
        editorActivity.events().get(EditorEventsProvider.class).getEditor().getTextOpt().setText(FileSnapshot2.transformContent(snapshot, false, 1, null));
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.historyRestored, null, 0, 6, null);
        // Always returns null, after the text is set and the toast is shown.
        return null;
    }
}
