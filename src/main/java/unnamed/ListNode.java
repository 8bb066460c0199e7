/*
 * Node of a lock-free circular doubly linked list, changed only through compare-and-set on three
 * volatile fields. A fresh node points to itself in both directions. Removal marks a node by
 * swapping its next for a RemovedItem that wraps the successor, so isRemoved is just a check of
 * next. helpRemove then unlinks marked nodes and repairs prev links, which can lag behind the
 * forward links. Inserts publish through a CAS on the predecessor's next, and linkAfter then fixes
 * the successor's prev.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ListNode {
    /**
     * Each updater finds its volatile field by the name string, so renaming a field without its
     * string makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");
    public static final AtomicReferenceFieldUpdater removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_removedRef$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;
    /**
     * RemovedItem for this node, created lazily by getOrCreateRemoved and placed in its
     * predecessor's next when that predecessor is removed.
     */
    private volatile Object _removedRef$volatile;

    public static final AtomicReferenceFieldUpdater getNextUpdater() {
        return nextUpdater;
    }

    public static final AtomicReferenceFieldUpdater getPrevUpdater() {
        return prevUpdater;
    }

    public static final AtomicReferenceFieldUpdater getRemovedRefUpdater() {
        return removedRefUpdater;
    }

    public ListNode() {
        this._next$volatile = this;
        this._prev$volatile = this;
    }

    public final Object getNextRaw() {
        return getNextUpdater().get(this);
    }

    /**
     * Creates the wrapper on the first request and stores it, so later calls for the same node
     * return that stored object.
     */
    public final RemovedItem getOrCreateRemoved() {
        RemovedItem removed = (RemovedItem) getRemovedRefUpdater().get(this);
        if (removed == null) {
            removed = new RemovedItem(this);
            getRemovedRefUpdater().set(this, removed);
        }
        return removed;
    }

    /**
     * When this node is marked removed, its next holds a RemovedItem, and the wrapped successor is
     * returned instead of the marker.
     */
    public final ListNode getNextNode() {
        Object nextRaw = getNextRaw();
        RemovedItem removed;
        if (nextRaw instanceof RemovedItem) {
            removed = (RemovedItem) nextRaw;
        } else {
            removed = null;
        }
        if (removed != null) {
            ListNode item = removed.item;
            if (item != null) {
                return item;
            }
        }
        Objects.requireNonNull(nextRaw);
        return (ListNode) nextRaw;
    }

    /**
     * helpRemove yields the live predecessor. If this node is already removed it yields null, and
     * the walk then follows prev links past every removed node.
     */
    public final ListNode getPrevNode() {
        ListNode node = helpRemove();
        if (node == null) {
            return skipRemoved((ListNode) getPrevUpdater().get(this));
        }
        return node;
    }

    public final ListNode skipRemoved(ListNode curNode) {
        while (curNode.isRemoved()) {
            curNode = (ListNode) getPrevUpdater().get(curNode);
        }
        return curNode;
    }

    public boolean isRemoved() {
        return getNextRaw() instanceof RemovedItem;
    }

    /**
     * Links node just before this one and retries while the CAS loses a race. If the predecessor
     * is an ErrorCode node, the add is refused when its code shares a bit with condition (code 1,
     * condition 1). Otherwise node is placed in front of that marker (code 2, condition 1).
     */
    public final boolean addConditionally(ListNode node, int condition) {
        ListNode prev;
        do {
            prev = getPrevNode();
            if (prev instanceof ErrorCode) {
                return (((ErrorCode) prev).code & condition) == 0 && prev.addConditionally(node, condition);
            }
        } while (!prev.tryInsertBetween(node, this));
        return true;
    }

    /**
     * Appends an ErrorCode marker, refused when the marker before this node already carries any of
     * the same bits.
     */
    public final void addWithFlags(int add) {
        addConditionally(new ErrorCode(add), add);
    }

    /**
     * The new node's own links are set before the CAS publishes it, so a thread that reaches it
     * through this.next also sees its prev and next. False means this.next no longer equalled
     * next.
     */
    public final boolean tryInsertBetween(ListNode node, ListNode next) {
        getPrevUpdater().set(node, this);
        getNextUpdater().set(node, next);
        if (!getNextUpdater().compareAndSet(this, next, node)) {
            return false;
        }
        // Only the forward link is set atomically; next.prev is fixed afterwards.
        node.linkAfter(next);
        return true;
    }

    // Walks back from the recorded predecessor to the live node whose next is this one,
    // unlinking removed nodes on the way; returns null once this node itself is removed.
    public final ListNode helpRemove() {
        retry:
        while (true) {
            ListNode prev = (ListNode) getPrevUpdater().get(this);
            ListNode current = prev;
            while (true) {
                ListNode last = null;
                while (true) {
                    Object next = getNextUpdater().get(current);
                    if (next == this) {
                        // The live predecessor has been found; store it as prev unless it is
                        // unchanged, and restart if another thread changed prev in the meantime.
                        if (prev != current && !getPrevUpdater().compareAndSet(this, prev, current)) {
                            continue retry;
                        }
                        return current;
                    }
                    if (isRemoved()) {
                        return null;
                    }
                    // current is itself removed. With a live node before it, swing that node's
                    // next past current and resume from that node; without one, step back along
                    // current's prev.
                    if (next instanceof RemovedItem) {
                        if (last != null) {
                            if (getNextUpdater().compareAndSet(last, current, ((RemovedItem) next).item)) {
                                current = last;
                                break;
                            }
                            continue retry;
                        }
                        current = (ListNode) getPrevUpdater().get(current);
                        continue;
                    }
                    Objects.requireNonNull(next);
                    ListNode node = (ListNode) next;
                    // Walk forward, remembering the node just left.
                    last = current;
                    current = node;
                }
            }
        }
    }

    /**
     * Called on a node that was just inserted, with its successor. It points the successor's prev
     * at this node while this.next still refers to the successor, and if this node was removed
     * meanwhile it lets the successor repair its prev.
     */
    public final void linkAfter(ListNode node) {
        AtomicReferenceFieldUpdater updater = getPrevUpdater();
        ListNode prev;
        do {
            prev = (ListNode) updater.get(node);
            if (getNextRaw() != node) {
                return;
            }
        } while (!getPrevUpdater().compareAndSet(node, prev, this));
        if (isRemoved()) {
            node.helpRemove();
        }
    }

    /**
     * Marks this node removed by CAS-ing its next from the successor to the successor's
     * RemovedItem. Returns null when this call did the removal, and the wrapped successor when the
     * node was already removed. Returns this node itself when it links only to itself, a case it
     * never marks.
     */
    public final ListNode removeOrNext() {
        Object nextRaw;
        ListNode next;
        RemovedItem removed;
        do {
            nextRaw = getNextRaw();
            if (nextRaw instanceof RemovedItem) {
                return ((RemovedItem) nextRaw).item;
            }
            if (nextRaw == this) {
                return (ListNode) nextRaw;
            }
            Objects.requireNonNull(nextRaw);
            next = (ListNode) nextRaw;
            removed = next.getOrCreateRemoved();
        } while (!getNextUpdater().compareAndSet(this, nextRaw, removed));
        // After the mark, the successor's prev still points here; helpRemove moves it to the live
        // predecessor.
        next.helpRemove();
        return null;
    }

    /**
     * Succeeds only while this node's next is itself, a ring of one node; returns false once any
     * other node is linked after it.
     */
    public final boolean addToEnd(ListNode node) {
        getPrevUpdater().set(node, this);
        getNextUpdater().set(node, this);
        do {
            if (getNextRaw() != this) {
                return false;
            }
        } while (!getNextUpdater().compareAndSet(this, this, node));
        node.linkAfter(this);
        return true;
    }

    /**
     * True only when this call performed the removal.
     */
    public boolean remove() {
        return removeOrNext() == null;
    }

    @Override
    public String toString() {
        return new ClassSimpleNameReference(this) + "@" + ObjectDescriptions.identityHex(this);
    }
}
