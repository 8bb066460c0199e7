/*
 * Keeps at most one reusable byte buffer and one char buffer per slot index, held in atomic
 * reference arrays. A take empties the slot and returns the cached buffer if it is long enough,
 * otherwise a fresh one; release stores a buffer back into its slot, replacing whatever is there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class BufferPool3
{
	/**
	 * An index must be valid both here (0 to 3) and in the matching buffer array.
	 */
	public static final int[] BYTE_SIZES = { 100 * 80, 100 * 80, 10 * 200, 10 * 200 };

	public static final int[] CHAR_SIZES = { 100 * 40, 100 * 40, 10 * 20, 10 * 20 };

	public final AtomicReferenceArray<char[]> charBuffers;

	public final AtomicReferenceArray<byte[]> byteBuffers;

	public int charSizeFor(int i) {
		return CHAR_SIZES[i];
	}

	public char[] takeCharsAtLeast(int idx, int len) {
		int charsLength = charSizeFor(idx);
		// getAndSet leaves the slot empty, so two takers never get the same cached buffer; a
		// too-short one is dropped.
		char[] buffer = this.charBuffers.getAndSet(idx, null);
		// Requests below the slot's default are raised to it: takeCharsAtLeast(2, 50) on an empty
		// slot allocates 10*20 = 200 chars.
		if (len < charsLength) len = charsLength;
		if (buffer == null || buffer.length < len)
			buffer = allocateChars(len);
		return buffer;
	}

	public final char[] takeChars(int idx)
	{
		return takeCharsAtLeast(idx, 0);
	}

	public void releaseChars(int idx, char[] buffer){
		charBuffers.set(idx, buffer);
	}

	public int byteSizeFor(int i){
		return BYTE_SIZES[i];
	}

	public byte[] takeBytesAtLeast(int idx, int len){
		int bytesLength = byteSizeFor(idx);
		byte[] buffer = this.byteBuffers.getAndSet(idx, null);
		if (len < bytesLength) len = bytesLength;
		if (buffer == null || buffer.length < len)
			buffer = allocateBytes(len);
		return buffer;
	}


	public final byte[] takeBytes(int idx)
	{
		return takeBytesAtLeast(idx, 0);
	}


	public void releaseBytes(int idx, byte[] buffer){
		byteBuffers.set(idx, buffer);
	}

	public BufferPool3()	{		this(4, 4);
	}

	public BufferPool3(int bytesBuffersCount, int charBuffersCount)
	{
		this.charBuffers = new AtomicReferenceArray(charBuffersCount);
		this.byteBuffers = new AtomicReferenceArray(bytesBuffersCount);
	}

	public char[] allocateChars(int len)
	{
		return new char[len];
	}

	public byte[]allocateBytes(int len)
	{
		return new byte[len];
	}
}
