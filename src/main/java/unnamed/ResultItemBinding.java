/*
 * Binds a result row layout. inflate builds the view, and bind looks up the three text views by id
 * and returns a binding that holds them, with the root cast to a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ResultItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ResultItemBinding(ConstraintLayout rootLayout,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ResultItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToRoot) {
        // Inflation never attaches the view directly. The view is added to root afterwards only
        // when attachToRoot is set, so root must be non-null in that case.
        android.view.View inflatedView = inflater.inflate(LayoutIds.resultItem, root, false);
        if (attachToRoot) {
            root.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static ResultItemBinding bind(android.view.View rootView) {
        int id;
        // Each lookup stores its id before checking it, so breaking out of the labeled block
        // leaves the id of the first missing view for the error message.
        missingId: {
            id = ResourceIds.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = ResourceIds.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = ResourceIds.thirdText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root view is cast without a check, so it must be a ConstraintLayout.
            return new ResultItemBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
        }
        // A missing child is logged by resource name, and bind returns null instead of throwing.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorLog.logError("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
