/*
 * Wraps a removed ListNode as a marker whose text form is Removed[…] around the node's own string.
 */
package unnamed;

public final class RemovedItem {
   public final ListNode item;

   public RemovedItem(ListNode item) {
      this.item = item;
   }

   @Override
   public String toString() {
      return "Removed[" + this.item + "]";
   }
}
