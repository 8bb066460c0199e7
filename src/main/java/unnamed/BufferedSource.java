/*
 * Collects bytes from a ByteReader into a growable array. Subclasses say through pendingCount how
 * many input bytes to skip after each read, and set eof, which makes pump call onEof and stop.
 */
package unnamed;

import java.io.IOException;

public abstract class BufferedSource
extends ReadableSource {
	public boolean eof;
	public int count;
	public byte[] buffer;
	public int growthSize;

	public BufferedSource() {
		this(1024);
	}
	public BufferedSource(int bufferSize) {
		this(bufferSize,512);
	}
	public BufferedSource(int bufferSize,int growthSize) {
		buffer = new byte[bufferSize];
		this.growthSize = growthSize;
	}

	@Override
	public boolean isEof() {
		return eof;
	}

	public abstract void onEof()
	throws IOException;

	public final void ensureCapacity(int size) {
		if (buffer.length < size) {
			byte[] temp = buffer;
			// Grows by at least growthSize: with length 1024, growthSize 512 and size 1100, the
			// new array holds 1536 bytes, and only the first count bytes are copied.
			buffer = new byte[Math.max(temp.length+growthSize, size)];
			System.arraycopy(temp,0, buffer,0, count);
		}
	}

	public abstract int pendingCount();

	// Reads available bytes in chunks of at most growthSize until the source is drained or EOF is reached.
	@Override
	public void pump(ByteReader in)
	throws IOException {
		if (eof) return;
		for (int n=in.remaining(); 0 < n; n=in.remaining()) {
			int reserve = n <= growthSize ? n : growthSize;
			if (buffer.length < count+reserve)
				ensureCapacity(count+reserve);
			int read = in.read(buffer,count, reserve);
			count += read;
			if (0 < read) {
				// Skip and EOF handling only follow a read that returned bytes.
				if (0 < (n= pendingCount())) in.skip(n);
				if (eof) {
					onEof();
					return;
				}
			}
		}
	}
}
