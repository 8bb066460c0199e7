/*
 * Walks the elements of a ParameterizedElement by offset, from zero up to its size minus one.
 * Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterator implements Iterator<ParameterizedElement>, KMappedMarker {
   public final ParameterizedElement descriptor;
   public int remaining;

   @Override
   public boolean hasNext() {
      return this.remaining > 0;
   }

   @Override
   public ParameterizedElement next() {
      ParameterizedElement current = this.descriptor;
      // The offset is size minus remaining, taken before the decrement: for size 3 the calls give
      // 0, 1, then 2.
      return current.withOffset(current.getSize() - this.remaining--);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public DescriptorIterator(ParameterizedElement descriptor) {
      this.descriptor = descriptor;
      this.remaining = descriptor.getSize();
   }
}
