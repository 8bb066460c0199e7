/*
 * Shared empty constants that callers can reuse without allocating: a zero-length long array and a
 * LongBitBuffer built with 0.
 */
package unnamed;

public final class EmptyLongs {
   public static final LongBitBuffer EMPTY_KEY = new LongBitBuffer(0);
   public static final long[] EMPTY = new long[0];

   public static final long[] getEmpty() {
      return EMPTY;
   }
}
