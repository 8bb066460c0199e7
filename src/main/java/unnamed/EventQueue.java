/*
 * Keeps pending timeouts so the earliest deadline sits at slot 1, where peek reads it. add appends
 * at the next slot and sifts up, while remove moves the last node into the vacated slot and sifts
 * it whichever way its deadline requires. Each node's waitState mirrors its current slot, or is -1
 * once removed, so every move must update both heap and waitState. Deadlines are ordered by the
 * sign of their difference.
 */
package unnamed;

// Binary min-heap of timeouts, 1-based, ordered by their deadline.
public final class EventQueue {
    public int size;
    public AsyncTimeout[] heap = new AsyncTimeout[8];

    /**
     * Moves node toward the root while its deadline is earlier than its parent's, shifting each
     * parent down a level and updating its waitState; an equal deadline stops the climb.
     */
    public final void siftUp(int index, AsyncTimeout node) {
        while (true) {
            int parentIndex = index >> 1;
            if (parentIndex == 0) {
                break;
            }
            AsyncTimeout parent = heap[parentIndex];
            long parentTimeout = parent.getTimeoutAt();
            if (MathUtils.compare(0L, node.getTimeoutAt() - parentTimeout) <= 0) {
                break;
            }
            parent.waitState = index;
            heap[index] = parent;
            index = parentIndex;
        }
        heap[index] = node;
        node.waitState = index;
    }

    /**
     * Calls Requirements.fail when node is not queued, that is when its waitState is -1.
     */
    public final void remove(AsyncTimeout node) {
        int index = node.waitState;
        if (index != -1) {
            int last = this.size;
            AsyncTimeout lastNode = heap[last];
            node.waitState = -1;
            heap[last] = null;
            this.size = last - 1;
            if (node == lastNode) {
                return;
            }
            long timeout = node.getTimeoutAt();
            // A later deadline for lastNode sends it down, an earlier one sends it up, and an
            // equal one leaves it in the vacated slot.
            int comparison = MathUtils.compare(0L, lastNode.getTimeoutAt() - timeout);
            if (comparison == 0) {
                heap[index] = lastNode;
                lastNode.waitState = index;
                return;
            }
            if (comparison < 0) {
                siftDown(index, lastNode);
                return;
            }
            siftUp(index, lastNode);
            return;
        }
        Requirements.fail("Failed requirement.");
    }

    public final void add(AsyncTimeout node) {
        int index = size + 1;
        size = index;
        AsyncTimeout[] heap = this.heap;
        // Slot 0 is unused, so an array of length 8 holds 7 nodes; the 8th add doubles it to 16
        // and copies the old slots across.
        if (index == heap.length) {
            AsyncTimeout[] grown = new AsyncTimeout[index << 1];
            ArrayCopies.copyInto$default(heap, grown, 0, 0, 0, 14, null);
            this.heap = grown;
        }
        siftUp(index, node);
    }

    /**
     * Returns null when the queue is empty.
     */
    public final AsyncTimeout peek() {
        return heap[1];
    }

    public final void siftDown(int index, AsyncTimeout node) {
        while (true) {
            int leftIndex = index << 1;
            int rightIndex = leftIndex + 1;
            int size = this.size;
            AsyncTimeout child;
            if (rightIndex <= size) {
                child = heap[leftIndex];
                AsyncTimeout rightChild = heap[rightIndex];
                long leftTimeout = child.getTimeoutAt();
                // The right child wins ties, so node is compared against the earlier or equal
                // child.
                if (MathUtils.compare(0L, rightChild.getTimeoutAt() - leftTimeout) >= 0) {
                    child = rightChild;
                }
            } else {
                if (leftIndex > size) {
                    break;
                }
                child = heap[leftIndex];
            }
            long timeout = node.getTimeoutAt();
            if (MathUtils.compare(0L, child.getTimeoutAt() - timeout) <= 0) {
                break;
            }
            int childIndex = child.waitState;
            child.waitState = index;
            heap[index] = child;
            index = childIndex;
        }
        heap[index] = node;
        node.waitState = index;
    }
}
