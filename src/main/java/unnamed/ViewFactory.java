/*
 * Inflates getLayoutRes() against parent without attaching the view, or returns null when the
 * layout id is 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {

  int getLayoutRes();
  default View createView(LayoutInflater inflater, ViewGroup parent) {
    inflater.getClass();
    if (getLayoutRes() != 0) {
      return inflater.inflate(getLayoutRes(), parent, false);
    }
    return null;
  }
}
