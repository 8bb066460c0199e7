/*
 * Keeps items in an array-backed binary min-heap ordered by compareTo, where each item also
 * records its own slot and its owning heap so it can be removed in place. The add, removeAt and
 * sift methods keep each parent, at (i - 1) / 2, no greater than its children, and swap updates
 * both items' stored indices on every exchange. The size lives in a volatile field reached through
 * an atomic field updater. getSize and isEmpty read it without locking. removeItem, poll and peek
 * take the heap's monitor, but add, removeAt and the sift methods take no lock themselves.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MinHeap<T extends IndexedTarget & Comparable<? super T>> {
   // The field name is looked up reflectively by the updater.
   public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class,
         "_size$volatile");

   private volatile int _size$volatile;

   public T[] heap;

   public static final AtomicIntegerFieldUpdater getSizeUpdater() {
      return sizeUpdater;
   }

   /**
    * An item whose heap is null has been removed or was never added, so the call returns false
    * without touching the array.
    */
   public final boolean removeItem(T item) {
      boolean removed;
      synchronized (this) {
         if (item.getHeap() == null) {
            removed = false;
         } else {
            this.removeAt(item.getIndex());
            removed = true;
         }
      }
      return removed;
   }

   /**
    * The size is lowered first so that getSize names the last slot. For example, removing index 1
    * of 5 moves slot 4 into slot 1. That item is then sifted up if it is smaller than its parent
    * at 0, and sifted down otherwise.
    */
   public final T removeAt(int i) {
      T[] collection = this.heap;
      this.setSize(this.getSize() - 1);
      if (i < this.getSize()) {
         // Move the last element into the freed slot and restore the heap order.
         this.swap(i, this.getSize());
         int operator = (i - 1) / 2;
         if (i > 0) {
            if (collection[i].compareTo(collection[operator]) < 0) {
               this.swap(i, operator);
               this.siftUp(operator);
            } else {
               this.siftDown(i);
            }
         } else {
            this.siftDown(i);
         }
      }

      // Whether or not a swap happened, the removed item now sits in the old last slot. It is
      // detached by clearing its heap and index, and the slot is nulled.
      T removed = collection[this.getSize()];
      removed.setHeap(null);
      removed.setIndex(-1);
      collection[this.getSize()] = null;
      return removed;
   }

   public final T poll() {
      T result;
      synchronized (this) {
         // An empty heap gives null rather than throwing.
         result = this.getSize() > 0 ? this.removeAt(0) : null;
      }
      return result;
   }

   public final void setSize(int size) {
      sizeUpdater.set(this, size);
   }

   public final boolean isEmpty() {
      return this.getSize() == 0;
   }

   public final void siftDown(int i) {
      int k;
      // k is the left child at 2i + 1, so the loop ends once i has no children.
      while ((k = (i << 1) + 1) < this.getSize()) {
         T[] collection = this.heap;
         int j;
         // Pick the smaller of the two children.
         if ((j = k + 1) < this.getSize() && collection[j].compareTo(collection[k]) < 0) {
            k = j;
         }

         // Ties stop the sift, so equal items are never exchanged.
         if (collection[i].compareTo(collection[k]) <= 0) {
            break;
         }

         this.swap(i, k);
         i = k;
      }
   }

   /**
    * The array is grown before the write so that the slot at the old size exists. The item is then
    * appended at the end and sifted up.
    */
   public final void add(T item) {
      item.setHeap(this);
      T[] collection = this.grow();
      int index = this.getSize();
      this.setSize(index + 1);
      collection[index] = item;
      item.setIndex(index);
      this.siftUp(index);
   }

   public final T peek() {
      T result;
      synchronized (this) {
         result = this.first();
      }
      return result;
   }

   /**
    * Slot 0 is read without checking the size. After the last removal this still gives null,
    * because removeAt nulls each vacated slot.
    */
   public final T first() {
      T[] collection = this.heap;
      if (collection != null) {
         return collection[0];
      }
      return null;
   }

   public final void siftUp(int i) {
      while (i > 0) {
         T[] collection = this.heap;
         int j = (i - 1) / 2;
         if (collection[j].compareTo(collection[i]) <= 0) {
            break;
         }

         this.swap(i, j);
         i = j;
      }
   }

   /**
    * Four slots are allocated on first use, and the array doubles when full: with size 4 and
    * length 4, it is copied to length 8.
    */
   @SuppressWarnings("unchecked")
   public final T[] grow() {
      T[] oldValue = this.heap;
      if (oldValue == null) {
         this.heap = (T[]) new IndexedTarget[4];
         return this.heap;
      } else if (this.getSize() >= oldValue.length) {
         this.heap = Arrays.copyOf(oldValue, this.getSize() << 1);
         return this.heap;
      } else {
         return oldValue;
      }
   }

   /**
    * Keeps each item's stored index equal to its array slot, which removeAt relies on when called
    * from removeItem.
    */
   public final void swap(int i, int j) {
      T[] collection = this.heap;
      T elementA = collection[j];
      T elementB = collection[i];
      collection[i] = elementA;
      collection[j] = elementB;
      elementA.setIndex(i);
      elementB.setIndex(j);
   }

   public final int getSize() {
      return sizeUpdater.get(this);
   }
}
