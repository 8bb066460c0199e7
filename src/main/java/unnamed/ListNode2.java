/*
 * Node of a concurrent doubly linked list whose links are changed with compare-and-set through two
 * shared field updaters. The next field holds the following node, null at the tail, or the closed
 * marker that markRemoved can set on a tail. getNext reports the closed marker as null. remove
 * joins the nearest live neighbours found by prevValid and lastValid, and subclasses decide what
 * counts as removed through isRemoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode2<N extends ListNode2<N>> {
   /**
    * A single updater per field allows atomic updates on every node without an atomic object per
    * node.
    */
   public static final AtomicReferenceFieldUpdater nextUpdater;
   public static final AtomicReferenceFieldUpdater prevUpdater;
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   public ListNode2(N prev) {
      this._prev$volatile = prev;
   }

   public static final AtomicReferenceFieldUpdater getNextUpdater() {
      return nextUpdater;
   }

   public static final AtomicReferenceFieldUpdater getPrevUpdater() {
      return prevUpdater;
   }

   public static final Object getNextRaw(ListNode2 node) {
      return node.getNextRawValue();
   }

   public final N getPrevRaw() {
      return (N)getPrevUpdater().get(this);
   }

   public final Object getNextRawValue() {
      return getNextUpdater().get(this);
   }

   public abstract boolean isRemoved();

   public final N getNext() {
      Object next = getNextRaw(this);
      if (next == ListNodeMarkers.getClosed()) {
         return null;
      }

      return (N)next;
   }

   public final N prevValid() {
      ListNode2 node;
      // Follows prev links past removed nodes. It returns null when no live node comes before this
      // one.
      for(node = this.getPrevRaw(); node != null && node.isRemoved(); node = (ListNode2)getPrevUpdater().get(node)) {
      }

      return (N)node;
   }

   // Skips removed nodes after this one, stopping at the last node
   public final N lastValid() {
      // The caller must ensure this node is not the tail, since getNext would give null here. The
      // walk stops at a node with no next even if that node is removed.
      ListNode2 node = this.getNext();

      ListNode2 next;
      for(; node.isRemoved(); node = next) {
         next = node.getNext();
         if (next == null) {
            break;
         }
      }

      return (N)node;
   }

   public final boolean isTail() {
      boolean tail;
      if (this.getNext() == null) {
         tail = true;
      } else {
         tail = false;
      }

      return tail;
   }

   public final boolean markRemoved() {
      // Succeeds only while next is still null, so only a tail can be closed, and only once.
      return getNextUpdater().compareAndSet(this, null, ListNodeMarkers.getClosed());
   }

   // Unlinks this node by joining its closest live neighbours, retrying while they get removed concurrently
   public final void remove() {
      if (!this.isTail()) {
         ListNode2 prev;
         ListNode2 next;
         do {
            prev = this.prevValid();
            next = this.lastValid();
            AtomicReferenceFieldUpdater updater = getPrevUpdater();

            Object oldPrev;
            // Retries until the CAS lands. A prev that is already null stays null, so the node is
            // not linked to a new predecessor.
            while(!updater.compareAndSet(next, oldPrev = updater.get(next), oldPrev == null ? null : prev)) {
            }

            if (prev != null) {
               getNextUpdater().set(prev, next);
            }
         } while(next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved());
      }
   }

   public final void clearPrev() {
      getPrevUpdater().set(this, null);
   }

   public final boolean setNextIfNull(N node) {
      // Fails when next is already set or closed.
      return getNextUpdater().compareAndSet(this, null, node);
   }

   static {
      nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode2.class, Object.class, "_next$volatile");
      prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode2.class, Object.class, "_prev$volatile");
   }
}
