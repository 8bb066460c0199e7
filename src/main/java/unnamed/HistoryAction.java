/*
 * Toolbar tool in HISTORY mode that, inside an EditorActivity, opens the history list for the
 * canonical path of the editor's source file. Tapping a snapshot there puts its content into the
 * editor's text and shows a restored toast.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class HistoryAction extends TopTool {
    public final BarPosition kind = BarPosition.HISTORY;

	@Override
    public BarPosition getMode() {
        return this.kind;
	}

    @Override
    public void onClick(Context context, ActionContext chain, boolean fromMenu, boolean longPress) {
        // These getClass calls throw NullPointerException on a null argument before anything else
        // runs.
        context.getClass();
        chain.getClass();

        EditorActivity editorActivity = null;
        // Any other context makes the click do nothing.
        if (context instanceof EditorActivity) editorActivity = (EditorActivity) context;

        if (editorActivity != null) {
            File file = editorActivity.events().requireComponent(FileSource3.class).getSource();

            ExpenseIndexFragment newInstance = ExpenseIndexFragment.Companion.newInstance(FileUtils.getCanonicalPathOf(file));

            EditorActivity activity = editorActivity;
            // The callback captures this activity, so a tapped snapshot is applied to this editor.
            newInstance.setFilter(snapshot -> onHistoryTapped(activity, snapshot));
            newInstance.showInActivity(editorActivity);
        }
    }

    public static Boolean onHistoryTapped(EditorActivity editorActivity, FileSnapshot2 snapshot) {
        snapshot.getClass();
        editorActivity.events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().replaceText(snapshot.content(true));
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.historyRestored, null, 0, 6, null);
        // Always false, after the text is set and the toast is shown: the history then closes.
        return Boolean.FALSE;
    }
}
