/*
 * Builds a View from a LayoutInflater for a given parent ViewGroup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewCreator {
    public View createView(LayoutInflater inflater, ViewGroup parent);
}
