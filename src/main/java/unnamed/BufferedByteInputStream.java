/*
 * A byte-array stream over a window of a shared array that hands out sub-streams over the same
 * array, with positions counted from the window's start.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class BufferedByteInputStream extends ByteArrayInputStream implements SliceableStream {

	public int offset;

	public BufferedByteInputStream(byte[] buf) {
		super(buf);
		this.offset = 0;
	}

	public BufferedByteInputStream(byte[] buf, int offset, int length) {
		super(buf, offset, length);
		this.offset = offset;
	}

	@Override
	public InputStream subStream(long start, long end) {
		if (start >= 0) {
			// -1 means up to the end of this stream
			long endPos = end == -1
				? (long) count - offset
				: end;

			// Positions are relative to this window. For example, with offset 4 and length 10,
			// count is 14, so subStream(2, -1) gives offset 6 and length 8.
			return new BufferedByteInputStream(buf,
				offset + (int) start,
				(int) (endPos - start));
		}

		Errors2.fail("start < 0");
		return null;
	}

	@Override
	public long getPosition() {
		return pos - offset;
	}
}
