/*
 * Stores a LifecycleOwner as a view tag under IdResources.drawableId, and finds the nearest one by
 * walking up from a view through its parents.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

public final class ViewTagResolver {

  public static final LifecycleOwner findViewTreeOwner(View view) {
    view.getClass();
    View current = view;
    while (current != null) {
      Object tag = current.getTag(IdResources.drawableId);
      LifecycleOwner owner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
      if (owner != null) {
        return owner;
      }
      ViewParent parent = ViewParents.parentOf(current);
      // The walk ends with null once a parent is not a View, as at the root of the hierarchy.
      current = parent instanceof View ? (View) parent : null;
    }
    return null;
  }

  public static final void setViewTreeOwner(View view, LifecycleOwner owner) {
    view.getClass();
    view.setTag(IdResources.drawableId, owner);
  }
}
