/*
 * A queue that keeps its current LockFreeNode in one volatile field updated through a field
 * updater, starting with a node of size 8. Every operation loops: it acts on the current node, and
 * when the node signals that it can no longer serve the call, the loop swings the field to
 * node.next() with a compare-and-set and tries again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile;

    public LockFreeQueue(boolean singleConsumer) {
        this._cur$volatile = new LockFreeNode<>(8, singleConsumer);
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return updater;
    }


    public final E removeFirst() {
        while (true) {
            LockFreeNode removeFirstOrNull = (LockFreeNode) updater.get(this);
            Object objRemoveFirstOrNull = removeFirstOrNull.removeFirstOrNull();
            // Any result other than the REMOVE_FROZEN marker, including null, is returned as the
            // element.
            if (objRemoveFirstOrNull != LockFreeNode.REMOVE_FROZEN) {
                return (E) objRemoveFirstOrNull;
            }
            // A failed compare-and-set is ignored, because it means another thread has already
            // moved the field, and the loop rereads it.
            updater.compareAndSet(this, removeFirstOrNull, removeFirstOrNull.next());
        }
    }

    public final boolean addLast(E element) {
        while (true) {
            LockFreeNode addLast = (LockFreeNode) updater.get(this);
            int iAddLast = addLast.addLast(element);
            // A result of 0 means added. 1 advances to the next node and retries. 2 returns false.
            // Any other value retries on the same node.
            if (iAddLast == 0) {
                return true;
            }
            if (iAddLast != 1) {
                if (iAddLast == 2) {
                    return false;
                }
            } else {
                updater.compareAndSet(this, addLast, addLast.next());
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeNode node = (LockFreeNode) updater.get(this);
            if (node.close()) {
                return;
            } else {
                updater.compareAndSet(this, node, node.next());
            }
        }
    }

    public final int size() {
        // Counts only the node currently held, not any nodes after it.
        return ((LockFreeNode) updater.get(this)).size();
    }
}
