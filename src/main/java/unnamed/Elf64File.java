/*
 * Reads a 64-bit binary header through a byte accessor in the chosen byte order. It stores the
 * values as fields of this reader. The chunk, block and track readers it creates all get the same
 * accessor and this object.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64File extends MediaBoxReader {
   public final ByteSource5 accessor;

   public Elf64File(boolean bigEndian, ByteSource5 accessor) throws IOException {
      this.bigEndian = bigEndian;
      this.accessor = accessor;
      // One 8-byte buffer is reused for every header read. Its order set here decides how each
      // multi-byte field decodes.
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // Header fields are read from their fixed offsets in the 64-bit header.
      this.chunkCount = this.accessor.readUnsignedShort(buffer, 16L);
      // Two 8-byte values are read at offsets 32 and 40. The rest are 2-byte values at 16 and 54
      // through 62.
      this.fileLength = this.accessor.readLong(buffer, 32L);
      this.dataOffset = this.accessor.readLong(buffer, 40L);
      this.version = this.accessor.readUnsignedShort(buffer, 54L);
      this.headerLength = this.accessor.readUnsignedShort(buffer, 56L);
      this.trackIndex = this.accessor.readUnsignedShort(buffer, 58L);
      this.tableEntryCount = this.accessor.readUnsignedShort(buffer, 60L);
      this.flags = this.accessor.readUnsignedShort(buffer, 62L);
   }

   @Override
   public TimestampRange readChunk(long offset, int index) throws IOException {
      // Each call makes a new reader over the shared accessor rather than caching one.
      return new TimestampRangeReader(this.accessor, this, offset, index);
   }

   @Override
   public TimeWindow readBlockAt(long offset) throws IOException {
      return new TimeWindowReader(this.accessor, this, offset);
   }

   @Override
   public IntField readTrack(int index) throws IOException {
      return new IntFieldReader(this.accessor, this, index);
   }
}
