/*
 * Computes the sizes and end offset of a packed block in which every item after the first takes
 * bitsPerItem bits.
 */
package unnamed;

public abstract class PackedBitLayout {
   public final int bitsPerItem;
   public final int count;
   public final int headerLength;
   public final int baseOffset;
   public final int trailer;

   public PackedBitLayout(int count, int bitsPerItem, int headerLength, int baseOffset, int trailer) {
      this.count = count;
      this.bitsPerItem = bitsPerItem;
      this.headerLength = headerLength;
      this.baseOffset = baseOffset;
      this.trailer = trailer;
   }

   public int lastIndex() {
      return this.count - 1;
   }

   public int contentBytes() {
      return this.dataBytes();
   }

   public int dataBytes() {
      // Rounds the bit count up to whole bytes: with 5 bits and count 10, 45 bits give 6 bytes.
      return (this.bitsPerItem * this.lastIndex() + 7) / 8;
   }

   public int totalLength() {
      // Two bytes per group plus the data, so count 10 gives 2*2+6 = 10.
      return 2 * this.groupCount() + this.dataBytes();
   }

   public int groupCount() {
      return (this.lastIndex() + 4) / 5;
   }

   public int endOffset() {
      return this.totalLength() + this.baseOffset;
   }
}
