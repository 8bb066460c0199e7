package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Editor tool of type FEEDBACK that opens the feedback dialog.
 */
public final class FeedbackDialogAction extends TopTool {

    public final EditorMode type = EditorMode.FEEDBACK;

    @Override
    public EditorMode getType() {
        return type;
    }

    @Override public void showFeedback(Context context, ActionContext source, boolean anchorToErrorView, boolean stateLayoutBgAccent) {
        // Contexts that are not a FragmentActivity cannot host the fragment, so nothing is shown.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }

        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        dialog.show(activity);
    }
}
