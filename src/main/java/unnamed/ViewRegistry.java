/*
 * Holds four public lookup tables for views: per-view state, views by int id, by long key and by
 * string tag. The class has no methods, so nothing here keeps the tables in step.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final IndexedHashMap<View, ViewState> viewStates = new IndexedHashMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongObjectSparseArray<View> attachedViews =
            new LongObjectSparseArray<>();
    public final IndexedHashMap<String, View> viewsByTag = new IndexedHashMap<>();
}
