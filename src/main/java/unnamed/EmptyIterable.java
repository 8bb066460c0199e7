/*
 * Stateless singleton empty sequence. Iteration yields no elements, and get and ofSize ignore the
 * count and return the same INSTANCE, so trimming or resizing stays empty.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements TypedIterable, TruncatableSequence {
   public static final EmptyIterable INSTANCE = new EmptyIterable();


   @Override
   public EmptyIterable get(int count) {
      return INSTANCE;
   }

   @Override
   public EmptyIterable ofSize(int count) {
      return INSTANCE;
   }

   @Override
   public Iterator iterator() {
      return NoElementsIterator.INSTANCE;
   }
}
