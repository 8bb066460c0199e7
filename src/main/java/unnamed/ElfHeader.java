/*
 * Reads the fixed fields of a 64-bit ELF file header through an ElfByteReader as soon as it is
 * constructed, using the byte order chosen by the buffered flag. The read values are kept in
 * inherited fields. The three read methods build section, program-header and section-header
 * records that share this header and its reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfBase {
   public final ElfByteReader reader;

   public ElfHeader(boolean buffered, ElfByteReader reader) throws IOException {
      this.buffered = buffered;
      this.reader = reader;
      ByteBuffer buffer = ByteBuffer.allocate(8);
      // When buffered is true the fields are decoded big-endian, otherwise little-endian. The same
      // 8-byte buffer is reused for every read.
      buffer.order(buffered ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // The offsets 16 through 62 match the 64-bit ELF header layout: type, program and section
      // header table offsets, entry sizes, counts and the section-name table index.
      type = reader.readShort(buffer, 16L);
      programHeaderOffset = reader.readLong(buffer, 32L);
      sectionHeaderOffset = reader.readLong(buffer, 40L);
      programHeaderEntrySize = reader.readShort(buffer, 54L);
      programHeaderCount = reader.readShort(buffer, 56L);
      sectionHeaderEntrySize = reader.readShort(buffer, 58L);
      sectionHeaderCount = reader.readShort(buffer, 60L);
      sectionNameIndex = reader.readShort(buffer, 62L);
   }

   @Override
   public SafeRunnable readSection(long offset, int position) throws IOException {
      return new ElfSectionImpl(this.reader, this, offset, position);
   }

   @Override
   public InternalEvent readProgramHeader(long offset) throws IOException {
      return new HeaderRecord(this.reader, this, offset);
   }

   @Override
   public SectionHeader readSectionHeader(int index) throws IOException {
      return new SectionHeaderRecord(this.reader, this, index);
   }
}
