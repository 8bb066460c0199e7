/*
 * Groups three byte arrays in mutable public fields with getters; the constructor stores the given
 * array references directly, without copying them.
 */
package unnamed;

public class ByteArrayTriple {
   public byte[] first;
   public byte[] second;
   public byte[] third;

   public ByteArrayTriple(byte[] first, byte[] second, byte[] third) {
      super();
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public byte[] getFirst() {
      return this.first;
   }

   public byte[] getSecond() {
      return this.second;
   }

   public byte[] getThird() {
      return this.third;
   }
}
