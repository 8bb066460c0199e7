/*
 * Parses an SMB2 error-data block into typed records, choosing the record type from the status
 * value the header returns through getChannelSequence. parse reads the block's item count and byte
 * size, then parses either each listed context or a single body. Only the buffer-too-small and
 * stopped-on-symlink statuses yield records, and they are appended to records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.Charsets;

public class RecordParser {
  /**
   * Never cleared, so records from repeated parse calls on one instance accumulate.
   */
  public List<Record> records = new ArrayList<>();

  public interface Record {
  }

  public static class SymlinkRecord implements Record {
    public int flags;
    public boolean isDirectory;
    public String printName;
    public String substituteName;

    public static SymlinkRecord parse(SymlinkRecord record, ByteSource4 byteSource) {
      return record.parseBody(byteSource);
    }

    public final SymlinkRecord parseBody(ByteSource4 byteSource) {
      // The length read first counts the bytes after this int, so endPos marks the end of the
      // symlink body.
      int available = byteSource.readInt();
      int endPos = byteSource.getReadPosition() + available;
      byteSource.skip(4);
      byteSource.skip(4);
      byteSource.skip(2);
      // After skipping 10 bytes, four 16-bit offset and length pairs follow the flags; the name
      // offsets are relative to where the names start.
      this.flags = byteSource.readUInt16();
      int offset = byteSource.readUInt16();
      int length = byteSource.readUInt16();
      int offset2 = byteSource.readUInt16();
      int length2 = byteSource.readUInt16();
      // The 32-bit value after the name pairs; zero marks the record as a directory.
      this.isDirectory = byteSource.readUInt32() == 0;
      this.substituteName = parseName(byteSource, offset, length);
      this.printName = parseName(byteSource, offset2, length2);
      // Jumps to the body's end so trailing path bytes and padding are skipped, however much the
      // name reads consumed.
      byteSource.setReadPosition(endPos);
      return this;
    }

    public final String parseName(ByteSource4 byteSource, int symlinkOffset, int symlinkLength) {
      // Offsets count from the position at call time, which parseBody leaves just after the fixed
      // fields. Restoring that position lets both names use the same base.
      int initial = byteSource.getReadPosition();
      String name = null;
      if (symlinkLength > 0) {
        byteSource.setReadPosition(symlinkOffset + initial);

        // The length is in bytes, two per character
        name = byteSource.readString(Charsets.UTF_16LE, symlinkLength / 2);
      }
      byteSource.setReadPosition(initial);
      return name;
    }

    public String getSubstituteName() {
      return this.substituteName;
    }

    public int getFlags() {
      return this.flags;
    }

    public boolean isDirectory() {
      return this.isDirectory;
    }
  }

  public static class BufferTooSmallRecord implements Record {
    public long size;

    public RecordParser.BufferTooSmallRecord parseSize(ByteSource4 byteSource) {
      // Read as unsigned 32-bit into a long, so sizes above Integer.MAX_VALUE stay positive.
      this.size = byteSource.readUInt32();
      return this;
    }
  }

  public final void parseRecords(Smb2PacketHeader2 smb2Header2, ByteSource4 byteSource, int recordsNum) {
    for (int i = 0; i < recordsNum; i++) {
      // Each item starts with a length int and 4 further bytes before its body. The status comes
      // from the header, so every item is parsed with the same record type.
      byteSource.readInt();
      byteSource.skip(4);
      parseStatus(smb2Header2, byteSource);
    }
  }

  public final void parseStatus(Smb2PacketHeader2 smb2Header2, ByteSource4 byteSource) {
    long status = smb2Header2.getChannelSequence();
    if (status == NtStatus.STATUS_BUFFER_TOO_SMALL.getValue()) {
      this.records.add(new BufferTooSmallRecord().parseSize(byteSource));
    } else if (status == NtStatus.STATUS_STOPPED_ON_SYMLINK.getValue()) {
      this.records.add(SymlinkRecord.parse(new SymlinkRecord(), byteSource));
    }
  }

  public List<Record> getRecords() {
    return this.records;
  }

  public RecordParser parse(Smb2PacketHeader2 smb2Header2, ByteSource4 byteSource) {
    byteSource.skip(2);
    int itemCount = byteSource.readByte();
    byteSource.skip(1);
    int size = byteSource.readInt();
    // Three cases follow. Listed items are parsed one by one. With no count but a nonzero size, a
    // single body is parsed. An empty block with bytes remaining consumes one byte.
    if (itemCount > 0) {
      parseRecords(smb2Header2, byteSource, itemCount);

    } else if (size > 0) {
      parseStatus(smb2Header2, byteSource);

    } else if (size == 0 && byteSource.available() > 0) {
      byteSource.skip(1);

    }
    return this;
  }
}
