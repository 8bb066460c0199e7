/*
 * Dialog fragment base that builds its own content view while the dialog builder is configured.
 * configureBuilder runs the parent setup first, then picks a layout inflater from the host
 * activity, or from the application context when there is no activity. It asks the subclass for a
 * view through createView, keeps it in rootView and gives it to the builder. It then calls
 * setUpView, which binds the view.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

public abstract class BaseViewFragment2 extends BaseDialogFragment2 {
  public View rootView;

  @Override
  public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
    // getClass on builder throws NullPointerException at once when it is null.
    builder.getClass();
    super.configureBuilder(builder, savedInstanceState);
    FragmentActivity activity = getActivity();
    ContextWrapper wrapper = activity;
    Activity activity2;
    if (wrapper != null) {
      activity2 = activity;
    } else {
      activity2 = null;
    }
    LayoutInflater inflater;
    // Fall back to the application context when no activity inflater is available
    if (activity2 == null || (inflater = activity2.getLayoutInflater()) == null) {
      inflater = LayoutInflater.from(wrapper == null ? CoreApp.Companion.getContext() : wrapper);
      inflater.getClass();
    }
    // The view is inflated with no parent, and a null result goes to StateErrors.fail.
    View view =
        createView(inflater, null);
    if (view != null) {
      rootView = view;
      builder.setView(view);
      setUpView(view, savedInstanceState);
    }
    else {
      StateErrors.fail("Required value was null.");
    }
  }

  public void setUpView(View view, Bundle savedInstanceState) {
    view.getClass();
    bindView(view);
  }
}
