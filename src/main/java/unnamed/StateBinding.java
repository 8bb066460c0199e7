/*
 * View binding for the state_pager layout, whose root StateLayout holds a ViewPager2 with the id
 * pager. inflate builds the layout without attaching it, adds it to the parent only when asked,
 * and then calls bind. bind casts the root and finds the pager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import core.kit.widget.state.StateLayout;

public final class StateBinding implements androidx.viewbinding.ViewBinding {
  public final StateLayout stateLayout;

  public final ViewPager2 pager;

  public final StateLayout rootLayout;

  public StateBinding(StateLayout rootLayout2, StateLayout stateLayout, ViewPager2 pager) {
    this.rootLayout = rootLayout2;
    this.stateLayout = stateLayout;
    this.pager = pager;
  }

  @Override
  public StateLayout getRoot() {
    return rootLayout;
  }

  public static StateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind needs to cast
    // to StateLayout.
    View rootView = inflater.inflate(R.layout.state_pager, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static StateBinding bind(View rootView) {
    StateLayout rootLayout = (StateLayout) rootView;
    int id = R.id.pager;
    ViewPager2 pager = (ViewPager2) ViewFinder.findChild(rootView, id);
    if (pager != null) {
      // The root layout is passed twice, because the layout root is itself the state layout.
      return new StateBinding(rootLayout, rootLayout, pager);
    }
    // The error message names the missing view by its resource name.
    Checks2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
