package unnamed;

import java.nio.ByteBuffer;

/**
 * Table view over a ByteBuffer. The vtable starts at position minus the int stored at position.
 */
public class BufferTable {
  public TableHelper helper;
  public int position;
  public int vtableStart;
  public int vtableLength;
  public ByteBuffer buffer;

  public BufferTable() {
    helper = TableHelper.getDefault();
  }

  // Start of the vector's data, just past its 4-byte length prefix.
  public int vectorData(int offset) {
    int offset2 = offset + position;
    return offset2 + buffer.getInt(offset2) + 4;
  }
  /**
   * Follows the relative offset stored at position + offset, then reads the int length found
   * there.
   */
  public int vectorLength(int offset) {
    int vectorOffset = offset + position;
    vectorOffset += buffer.getInt(vectorOffset);
    return buffer.getInt(vectorOffset);
  } 
  /**
   * Offsets are relative. If the int at 100 is 20, this returns 120.
   */
  public int indirect(int offset) {
    return offset + buffer.getInt(offset);
  }
  // Reads the vtable entry at the given offset; 0 when it lies past the vtable.
  public int vtableOffset(int offset) {
    return (offset < vtableLength) ? buffer.getShort(vtableStart + offset) : 0;
  }
  /**
   * A null buffer resets every field to 0. Otherwise, position 40 holding 12 gives vtableStart 28.
   */
  public void init(int offset, ByteBuffer byteBuffer) {
      buffer = byteBuffer;
      if (byteBuffer != null) {
          position = offset;
          vtableStart = offset - byteBuffer.getInt(offset);
          vtableLength = this.buffer.getShort(this.vtableStart);
          return;
      }
      this.position = 0;
      this.vtableStart = 0;
      this.vtableLength = 0;
  }
}
