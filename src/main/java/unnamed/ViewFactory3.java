/*
 * Declares one method that builds a View from an inflater and a parent group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory3 {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
