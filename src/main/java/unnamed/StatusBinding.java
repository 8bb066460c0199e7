package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/** The rewards page's status card: the points counter and the last daily reward's line. */
public final class StatusBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;

    public final TextView counterView;

    public final TextView statusView;

    public StatusBinding(CardView rootView, TextView counterView, TextView statusView) {
        this.rootView = rootView;
        this.counterView = counterView;
        this.statusView = statusView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(core.writer.R.layout.reward_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusBinding bind(View rootView) {
        int id = core.writer.R.id.counterView;
        TextView counterView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (counterView != null) {
            id = core.writer.R.id.statusView;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView != null) {
                return new StatusBinding((CardView) rootView, counterView, statusView);
            }
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
