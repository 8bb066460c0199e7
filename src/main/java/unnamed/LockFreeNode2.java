/*
 * Provides the links of a concurrent doubly linked chain, whose next and prev fields are read and
 * changed only through two AtomicReferenceFieldUpdater instances. A node whose next is null is the
 * tail. tryMarkRemoved swaps that null for a shared marker, after which getNextNode also reports
 * null. tryLinkNext appends only while next is still null. Subclasses decide isRemoved; remove
 * walks past removed neighbours and splices the nearest live ones together, retrying until neither
 * is removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeNode2<N extends LockFreeNode2<N>> {
  /**
   * Holds null, the next node, or the removed marker; the updaters find this field by its exact
   * name, so renaming it breaks them.
   */
  private volatile Object _next$volatile;
  private volatile Object _prev$volatile;

  public LockFreeNode2(final N prev) {

    _prev$volatile = prev;
  }

  public final N getNextNode() {
    final Object next = LockFreeNode2.peekNext(this);
    if (next == LockFreeMarkers.removedMarker()) {
      return (N) null;
    }
    return (N) next;
  }

  public abstract boolean isRemoved();

  /** Skips removed nodes forward; stops at the last node when the chain ends. */
  public final N findNextLive() {
    LockFreeNode2 nxt = this.getNextNode();

    while (nxt.isRemoved()) {
      final LockFreeNode2 following = nxt.getNextNode();

      if (following == null) {
        break;
      }
      nxt = following;
    }
    return (N) nxt;
  }

  public final N findPrevLive() {
    LockFreeNode2 nxt = (N) this.getPrevNode();

    while (nxt != null && nxt.isRemoved()) {
      // Steps backward through the raw prev link; a null prev ends the walk and is returned.
      nxt = (LockFreeNode2) LockFreeNode2.prevUpdater().get(nxt);
    }
    return (N) nxt;
  }

  public final N getPrevNode() {
    return (N) LockFreeNode2.prevUpdater().get(this);
  }

  public final boolean tryLinkNext(final N newNext) {
    final java.util.concurrent.atomic.AtomicReferenceFieldUpdater updater =
        LockFreeNode2.nextUpdater();

    // Fails when next already holds a node or the removed marker, so a node can be appended after
    // only once.
    return updater.compareAndSet(this, null, newNext);
  }

  public final void clearPrev() {
    final java.util.concurrent.atomic.AtomicReferenceFieldUpdater updater =
        LockFreeNode2.prevUpdater();

    updater.set(this, null);
  }

  public final Object getNextRaw() {
    final java.util.concurrent.atomic.AtomicReferenceFieldUpdater updater =
        LockFreeNode2.nextUpdater();

    return updater.get(this);
  }

  /** Unlinks this node by joining its live neighbours, retrying while they change. */
  public final void remove() {
    // isTail is true both for the last node and after tryMarkRemoved, since getNextNode maps the
    // marker to null.
    if (this.isTail()) {
      return;
    }

    LockFreeNode2 prevNode = null;
    while (true) {
      prevNode = this.findPrevLive();
      final LockFreeNode2 nxt = this.findNextLive();
      final java.util.concurrent.atomic.AtomicReferenceFieldUpdater updater =
          LockFreeNode2.prevUpdater();

      Object old;
      // Spins until the CAS succeeds against a fresh read of nxt.prev, setting it to prevNode but
      // leaving a null prev as null.
      while (!updater.compareAndSet(
          nxt, old = updater.get(nxt), old == null ? null : prevNode)) ;
      if (prevNode != null) {
        final java.util.concurrent.atomic.AtomicReferenceFieldUpdater nxtUpdater =
            LockFreeNode2.nextUpdater();

        nxtUpdater.set(prevNode, nxt);
      }
      // A neighbour that was removed in the meantime makes the splice stale, so the walk and the
      // splice repeat.
      if (nxt.isRemoved() && !nxt.isTail()) {
        continue;
      } else if (prevNode != null && prevNode.isRemoved()) {
        continue;
      } else {
        return;
      }
    }
  }

  public final boolean tryMarkRemoved() {
    final java.util.concurrent.atomic.AtomicReferenceFieldUpdater updater =
        LockFreeNode2.nextUpdater();

    return updater.compareAndSet(this, null, LockFreeMarkers.removedMarker());
  }

  public final boolean isTail() {
    return this.getNextNode() == null;
  }

  public static final Object peekNext(final LockFreeNode2 $this_peekNext) {
    return $this_peekNext.getNextRaw();
  }

  public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater nextUpdater() {
    return LockFreeNode2.NEXT_UPDATER;
  }

  public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater prevUpdater() {
    return LockFreeNode2.PREV_UPDATER;
  }

  /** Updaters for the link fields. */
  public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater NEXT_UPDATER =
      java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(
          LockFreeNode2.class, Object.class, "_next$volatile");
  public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater PREV_UPDATER =
      java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(
          LockFreeNode2.class, Object.class, "_prev$volatile");
}
