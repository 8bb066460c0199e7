/*
 * Serves bytes from a slice of an existing array as a stream, keeping a cursor and a remaining
 * count that each read moves forward and shrinks.
 */
package unnamed;

public class ByteArraySource extends InputStreamBase {

  public final byte[] buffer;
  public int position;
  public int remaining;

  public ByteArraySource(byte[] buffer, int offset, int remaining, long limit) {
    this.buffer = buffer;
    this.limit = limit;
    this.position = offset;
    this.remaining = remaining;
  }

  @Override
  public int available() {
    return this.remaining;
  }

  @Override
  public boolean hasRemaining() {
    return this.remaining > 0;
  }

  @Override
  public int read(byte[] target) {
    // Copies no more than what is left. For example, a 10-byte target with 4 bytes left gets 4
    // bytes and the call returns 4; once nothing is left, reads return 0.
    int count = target.length;
    if (count > this.remaining) {
      count = this.remaining;
    }
    System.arraycopy(buffer, position, target, 0, count);
    this.position += count;
    this.remaining -= count;
    return count;
  }

  @Override
  public void reset(int position) {
    // No-op: the position is fixed by the constructor.
  }
}
