/*
 * Two shared tables keyed by int: counts in a SparseIntArray, and sets of weakly held observers
 * that do not keep those observers alive.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class ViewTracker {
    public SparseIntArray counts = new SparseIntArray();
    public HashMap<Integer, HashSet<WeakReference<Object>>> observers
            = new HashMap<Integer, HashSet<WeakReference<Object>>>();
}
