/*
 * View binding for the summary layout. inflate builds the layout without attaching it, adds it to
 * parent only on request, and passes the root to bind, which looks up three TextViews by ID in
 * order. If any view is missing, bind passes that view's resource name to Errors.report and
 * returns null instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public SummaryBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is added to it by
        // hand.
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's ID, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new SummaryBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        Errors.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
