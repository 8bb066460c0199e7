/*
 * A toolbar action of mode FEEDBACK that opens a FeedbackDialogFragment when clicked.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FeedbackDialogAction extends TopTool {

    public final BarPosition type = BarPosition.FEEDBACK;

    @Override
    public BarPosition getMode() {
        return type;
    }

    @Override public void onClick(Context context, ActionContext source, boolean anchorToErrorView, boolean stateLayoutBgAccent) {
        // Only a FragmentActivity offers the support fragment manager needed to show the dialog,
        // so any other context makes the click do nothing.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }

        new FeedbackDialogFragment().show(activity.getSupportFragmentManager(), null);
    }
}
