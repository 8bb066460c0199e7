/*
 * Base for digests that take input in 4-byte words. update and updateByte gather bytes in xBuf,
 * hand each full word to processWord and keep a running byte count. finish appends padding, then
 * passes the bit length to processLength and calls processBlock, which subclasses implement. The
 * copy constructor and copyFrom clone the buffer, offset and count, so a second instance can
 * continue from the same state.
 */
package unnamed;

public abstract class GeneralDigest implements FrameCounted, Chainable2 {
	public long byteCount;
	public final byte[] xBuf;
	public int xBufOff;
	public final CryptoServicePurpose source;

	public GeneralDigest(GeneralDigest t) {
		byte[] buf = new byte[4];
		this.xBuf = buf;
		this.source = t.source;
		copyFrom(t);
	}

	public GeneralDigest(CryptoServicePurpose name) {
		byte[] buf = new byte[4];
		this.xBuf = buf;
		this.source = name;
		this.xBufOff = 0;
	}

	@Override
	public int getCount() {
		return 64;
	}

	public void copyFrom(GeneralDigest t) {
		byte[] src = t.xBuf;
		System.arraycopy(src, 0, this.xBuf, 0, src.length);
		this.xBufOff = t.xBufOff;
		this.byteCount = t.byteCount;
	}

	public void finish() {
		// Captured before padding, because the padding bytes also pass through updateByte and
		// raise byteCount; e.g. 3 bytes of input gives 24.
		long bitLength = this.byteCount << 3;
		byte b = Byte.MIN_VALUE;
		// padding: one 0x80 byte, then zeros until the word buffer is flushed
		do {
			// With xBufOff 1, the loop writes 0x80 and then two zeros before the word flushes and
			// the offset returns to 0; at offset 0 it writes 0x80 plus three zeros.
			updateByte(b);
			b = 0;
		} while (this.xBufOff != 0);
		processLength(bitLength);
		processBlock();
	}

	public abstract void processBlock();

	public abstract void processLength(long bitLength);

	@Override
	public void updateByte(byte b) {
		byte[] buf = this.xBuf;
		int pos = this.xBufOff;
		int next = pos + 1;
		this.xBufOff = next;
		buf[pos] = b;
		if (next == buf.length) {
			processWord(buf, 0);
			this.xBufOff = 0;
		}
		this.byteCount++;
	}

	@Override
	public void reset() {
		this.byteCount = 0L;
		this.xBufOff = 0;
		int i = 0;
		while (true) {
			byte[] buf = this.xBuf;
			if (i >= buf.length) {
				return;
			}
			buf[i] = 0;
			i++;
		}
	}

	public abstract void processWord(byte[] in, int inOff);

	@Override
	public void update(byte[] input, int inOff, int len) {
		int i = 0;
		// A negative len counts as zero, so no input is read and byteCount is unchanged.
		int iMax = Math.max(0, len);
		// first fill up a partially filled word buffer
		if (this.xBufOff != 0) {
			int j = 0;
			while (true) {
				if (j >= iMax) {
					i = j;
					break;
				}
				byte[] buf = this.xBuf;
				int pos = this.xBufOff;
				int next = pos + 1;
				this.xBufOff = next;
				i = j + 1;
				buf[pos] = input[j + inOff];
				if (next == 4) {
					processWord(buf, 0);
					this.xBufOff = 0;
					break;
				}
				j = i;
			}
		}
		// i < iMax - 3 holds only while at least four bytes remain, so each word is read directly
		// from input without copying.
		int limit = iMax - 3;
		while (i < limit) {
			processWord(input, inOff + i);
			i += 4;
		}
		while (i < iMax) {
			byte[] buf = this.xBuf;
			int pos = this.xBufOff;
			this.xBufOff = pos + 1;
			buf[pos] = input[inOff + i];
			i++;
		}
		this.byteCount += iMax;
	}
}
