/*
 * A growable list of longs: appends write into array, and getArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ResizableBuffer<long[]> {
   public long[] array;
   public int size;

   public LongArrayBuilder(long[] initialArray) {
      super();
      this.array = initialArray;
      this.size = initialArray.length;
      // Raises capacity to at least 10 without changing size, so an initial array of length 4 is
      // copied into one of length 10.
      this.setSize(10);
   }

   @Override
   public int size() {
      return this.size;
   }

   public final void append(long value) {
      ResizableBuffer.ensureCapacity$default(this, 0, 1, null);
      long[] buffer = this.array;
      int index = this.size();
      this.size = index + 1;
      buffer[index] = value;
   }

   @Override
   public long[] getArray() {
      return Arrays.copyOf(this.array, this.size());
   }

   // Grows to at least the requested capacity, doubling when possible.
   @Override
   public void setSize(int capacity) {
      long[] current = this.array;
      if (current.length < capacity) {
         // A length-10 array asked for 11 grows to max(11, 20) = 20; asked for 50, it grows to 50.
         this.array = Arrays.copyOf(current, RangeUtils2.maxInt(capacity, current.length << 1));
      }

   }
}
