/*
 * Screen base that looks up a StateConstraintLayout by id, stores it, inflates the subclass layout
 * from getLayoutRes() into it and only then runs the parent's initViews. The field must be stored
 * before inflation because the inflate call reads it back through getStateLayout, which guards
 * against the unset field. The Activity check picks an inflater, falling back to
 * LayoutInflater.from when no activity inflater is available.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import core.kit.CoreApp;
import core.kit.widget.state.StateConstraintLayout;

public abstract class BaseStateActivity extends BaseFragment3 implements LayoutProvider {

    public StateConstraintLayout stateLayout;

    @Override
    public void initViews() {
        // With no view under ViewIds.stateLayout, Errors3.fail is called and nothing is stored or
        // inflated.
        View view = findView(ViewIds.stateLayout);
        if (view != null) {
            setStateLayout((StateConstraintLayout) view);
            Context context = getHostContext();
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            LayoutInflater layoutInflater;
            // The activity's own inflater is used when the host context is an Activity and its
            // inflater is non-null; every other case takes the fallback below.
            if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
                // Without an activity, inflate from the given context or the application
                layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getContext() : context);
                // getClass() throws NullPointerException if LayoutInflater.from gave null.
                layoutInflater.getClass();
            }
            // Passing the state layout as root attaches the inflated views to it.
            layoutInflater.inflate(getLayoutRes(), getStateLayout());
            // The parent's initViews runs with the inflated views already in place.
            super.initViews();
        } else {
            Errors3.fail("Required value was null.");
        }
    }

    public final StateConstraintLayout getStateLayout() {
        StateConstraintLayout layout = stateLayout;
        // Until setStateLayout has run the field is null, and Objects2.throwUninitializedProperty
        // is called with the property name.
        if (layout == null) {
            Objects2.throwUninitializedProperty("stateLayout");
        }

        return layout;
    }

    public final void setStateLayout(StateConstraintLayout constraintLayout) {
        // getClass() rejects a null layout with NullPointerException before the field is touched.
        constraintLayout.getClass();
        stateLayout = constraintLayout;
    }


}
