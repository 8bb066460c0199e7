/*
 * Serializable value pair of a current item and a list of trace items, with equality and hashing
 * over both fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TreeExplorerData implements Serializable {
   public final Serializable current;
   public final ArrayList<Serializable> traces;

   public TreeExplorerData(Serializable cur, ArrayList<Serializable> traces) {
      this.current = cur;
      this.traces = traces;
   }

   public final Serializable getCurrent() {
      return this.current;
   }

   public final ArrayList<Serializable> getTraces() {
      return this.traces;
   }

   @Override
   public String toString() {
      return "SerializableTreeExplorerData(cur=" + this.current + ", traces=" + this.traces + ")";
   }

   @Override
   public int hashCode() {
      // A null current hashes as 0, and traces must be non-null. Example: a null current and an
      // empty list give 0 * 31 + 1 = 1, since an empty ArrayList hashes to 1.
      int currentHash;
      if (this.current == null) {
         currentHash = 0;
      } else {
         currentHash = this.current.hashCode();
      }

      return currentHash * 31 + this.traces.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TreeExplorerData)) {
         return false;
      } else {
         TreeExplorerData data = (TreeExplorerData)other;
         // Two instances are equal when their current items are equal and their trace lists are
         // equal.
         if (!ObjectUtils.areEqual(this.current, data.current)) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.traces, data.traces);
         }
      }
   }
}
