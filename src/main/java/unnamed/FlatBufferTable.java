/*
 * Reads fields of a FlatBuffers-style table from a ByteBuffer. Each getter looks up its field's
 * slot with vtableOffset and reads at position plus that offset. When the offset is 0, meaning the
 * field is absent, the getter returns 0 or false instead. wrap or init2 must bind a position and
 * buffer before any getter runs.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatBufferTable extends BufferTable {
   /**
    * Slot 16 holds a vector of 4-byte ints. Element index is read at the vector data start plus
    * index*4; for example, index 3 reads 12 bytes in. Callers keep 0 <= index < length().
    */
   public int elementAt(int index) {
      int offset = this.vtableOffset(16);
      int value;
      if (offset != 0) {
         value = this.buffer.getInt(this.vectorData(offset) + index * 4);
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Returns the element count of the slot-16 vector, or 0 when that field is absent.
    */
   public int length() {
      int offset = this.vtableOffset(16);
      int value;
      if (offset != 0) {
         value = this.vectorLength(offset);
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Slot 6 is a single byte, and any nonzero value reads as true.
    */
   public boolean isEnabled() {
      int offset = this.vtableOffset(6);
      boolean value;
      if (offset != 0) {
         value = this.buffer.get(this.position + offset) != 0;
      } else {
         value = false;
      }

      return value;
   }

   public short readShortAt14() {
      int offset = this.vtableOffset(14);
      short value;
      if (offset != 0) {
         value = this.buffer.getShort(this.position + offset);
      } else {
         value = 0;
      }

      return value;
   }

   public int readIntAt4() {
      int offset = this.vtableOffset(4);
      int value;
      if (offset != 0) {
         value = this.buffer.getInt(this.position + offset);
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Returns this, so a reused instance can be rebound and read in one expression.
    */
   public FlatBufferTable wrap(int position, ByteBuffer buffer) {
      this.init2(position, buffer);
      return this;
   }

   public short readShortAt8() {
      int offset = this.vtableOffset(8);
      short value;
      if (offset != 0) {
         value = this.buffer.getShort(this.position + offset);
      } else {
         value = 0;
      }

      return value;
   }

   public void init2(int position, ByteBuffer buffer) {
      this.init(position, buffer);
   }

   public short readShortAt12() {
      int offset = this.vtableOffset(12);
      short value;
      if (offset != 0) {
         value = this.buffer.getShort(this.position + offset);
      } else {
         value = 0;
      }

      return value;
   }
}
