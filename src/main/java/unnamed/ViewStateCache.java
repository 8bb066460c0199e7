/*
 * Groups four final view containers, each created empty: a SparseArray of views keyed by int, a
 * UniqueSet of views and two an instances.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewStateCache {
    public final an<View, ViewState> viewStates = new an<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final UniqueSet<View> viewSet = new UniqueSet<>();
    public final an<String, View> viewsByName = new an<>();
}
