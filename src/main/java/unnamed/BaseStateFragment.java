/*
 * When the fragment becomes ready, it looks up the state layout view, stores it, and inflates the
 * subclass's content layout from getLayoutRes into it before calling the superclass's onReady. If
 * that view is absent, it fails instead. The hosting activity's inflater is preferred; otherwise
 * an inflater is built from the resolved context, or from the application instance when no context
 * is available.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import core.kit.CoreApp;
import core.writer.R;
import core.kit.widget.state.StateConstraintLayout;

/**
 * Base class for state-based views.
 * <p>
 * This requires a {@link StateConstraintLayout} with <code>android:id="@id/state_layout"</code> in your root layout;
 * the content layout is inflated into it.
 */
public abstract class BaseStateFragment extends BindingFragment implements ViewFactory {

    public StateConstraintLayout stateLayout;

    @Override
    public void onReady() {
        // findView may return null; that case skips everything below and reaches Failures.fail.
        final View stateLayout = findView(R.id.state_layout);
        if (stateLayout != null) {
            setStateLayout((StateConstraintLayout) stateLayout);

            Context context = resolveContext();
            final Activity activity;
            if (context instanceof Activity) {
                activity = (Activity)context;
            } else activity = null;

            LayoutInflater inflater = null;
            if (activity != null) {
                inflater = activity.getLayoutInflater();
            }
            // Reached when the context is not an Activity or the activity gave no inflater. A null
            // context is swapped for the app singleton so LayoutInflater.from always gets a
            // non-null context.
            if (inflater == null) {
                if (context == null)
                    context = CoreApp.Companion.getInstance();
                inflater = LayoutInflater.from(context);
            }

            // Passing the state layout as the parent attaches the inflated content as its
            // children, and super.onReady runs only after that.
            inflater.inflate(getLayoutRes(), getStateLayout());
            super.onReady();
            return;
        }
        // On this path the state layout stays unset and super.onReady is never called.
        Failures.fail("Required value was null.");
    }

    public final StateConstraintLayout getStateLayout() {
        return stateLayout;
    }

    public final void setStateLayout(StateConstraintLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

}
