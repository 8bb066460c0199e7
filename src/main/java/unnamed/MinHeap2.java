/*
 * Keeps AsyncTimeout nodes in a binary min-heap ordered by getTimeoutAt, so peek returns the
 * earliest one, or null when the heap is empty. Slots start at 1 and slot 0 stays empty; the
 * children of slot i are 2i and 2i+1. Each node's state field holds its slot, or -1 once it is
 * removed, which lets remove locate a node without searching.
 */
package unnamed;

public final class MinHeap2 {
  public AsyncTimeout[] heap = new AsyncTimeout[8];
  public int size;

  public final void siftDown(int index, AsyncTimeout callNode) {
    int n = size;
    while (true) {
      int leftIndex = index << 1;
      int rightIndex = leftIndex + 1;
      AsyncTimeout c;
      if (rightIndex <= n) {
        c = heap[leftIndex];
        AsyncTimeout right = heap[rightIndex];
        // Takes the right child when it is not later than the left, comparing through the
        // difference of their timeouts.
        if (Objects2.compareLongs(0L, right.getTimeoutAt() - c.getTimeoutAt()) >= 0) {
          c = right;
        }
      } else if (leftIndex <= n) {
        c = heap[leftIndex];
      } else {
        break;
      }
      if (Objects2.compareLongs(0L, c.getTimeoutAt() - callNode.getTimeoutAt()) <= 0) {
        break;
      }
      // The child's state still holds its own slot, and that slot becomes the next hole to fill.
      int cIndex = c.state;
      c.state = index;
      heap[index] = c;
      index = cIndex;
    }
    heap[index] = callNode;
    callNode.state = index;
  }

  public final void add(AsyncTimeout callNode) {
    int i = size + 1;
    size = i;
    AsyncTimeout[] arr = heap;
    // Slot i must exist: with 8 slots, the eighth add (i = 8) doubles the array to 16.
    if (i == arr.length) {
      AsyncTimeout[] arrCopy = new AsyncTimeout[i << 1];
      ArrayUtils5.copyObjectsToContext(arr, arrCopy, 0, 0, 0, 14, null);
      heap = arrCopy;
    }
    siftUp(i, callNode);
  }

    public final void remove(AsyncTimeout callNode) {
        int index = callNode.state;
        if (!(index != -1)) {
            Preconditions.fail("Failed requirement.");
            return;
        }
        int n = size;
        AsyncTimeout s = heap[n];
        int i = index;
        callNode.state = -1;
        AsyncTimeout[] arr = heap;
        arr[n] = null;
        size = n - 1;
        if (callNode == s) {
            return;
        }
        // The last node fills the hole: it sifts down when later than the removed node, sifts up
        // when earlier, and stays in place when equal.
        long timeDiff = callNode.getTimeoutAt();
        int comparison = Objects2.compareLongs(0L, s.getTimeoutAt() - timeDiff);
        if (comparison == 0) {
            arr = heap;
            arr[i] = s;
            s.state = i;
            return;
        }
        if (comparison < 0) {
            siftDown(i, s);
            return;
        }
        siftUp(i, s);
    }

    public final void siftUp(int index, AsyncTimeout callNode) {
        int i = index;
        int k;
        AsyncTimeout s;
        int parent;
        for (k = i; (parent = k >> 1) != 0; k = parent) {
            s = heap[parent];
            if (Objects2.compareLongs(0L, callNode.getTimeoutAt() - s.getTimeoutAt()) <= 0) {
                break;
            }
            s.state = k;
            heap[k] = s;
        }
        heap[k] = callNode;
        callNode.state = k;
    }

    public final AsyncTimeout peek() {
        return heap[1];
    }
}
