/*
 * Read-only ListIterator over an IndexedList that moves a cursor in both directions and fetches
 * each element through the list's get. The size is captured once in the constructor, and hasNext
 * compares the cursor with that snapshot. add, remove and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class IndexedListIterator implements ListIterator, Iterator {
   public final int size;
   public final IndexedList list;
   public int index;

   @Override
   public final void add(Object e) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   public final Object get(int index) {
      return this.list.get(index);
   }

   @Override
   public final Object next() {
      int current;
      if (this.hasNext()) {
         // The post-increment returns the element at the old cursor: from cursor 0, next yields
         // element 0 and leaves the cursor at 1.
         current = this.index++;
         return this.get(current);
      } else {
         IteratorErrors.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      int current;
      if (this.hasPrevious()) {
         // The pre-decrement mirrors next: from cursor 1, previous yields element 0 and leaves the
         // cursor at 0.
         current = --this.index;
         return this.get(current);
      } else {
         IteratorErrors.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object e) {
      throw new UnsupportedOperationException();
   }

   public IndexedListIterator(IndexedList list, int index) {
      this.list = list;
      int listSize = this.list.size();
      // An index equal to the size is accepted and puts the cursor after the last element.
      if (index < 0 || index > listSize) {
         String message = Filters.format(index, listSize, "index");
         CollectionsJVM.throwIndexOutOfBounds(message);
         throw null;
      } else {
         this.size = listSize;
         this.index = index;
      }
   }
}
