/*
 * Holds two public tables, both empty at construction: a SparseIntArray of int counts, and a
 * HashMap from Integer keys to sets of weak object references.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class WeakRefRegistry {

   public SparseIntArray counts;
   public HashMap<Integer, HashSet<WeakReference<Object>>> listeners;

   public WeakRefRegistry() {
      super();
      this.counts = new SparseIntArray();
      this.listeners = new HashMap<>();
   }
}
