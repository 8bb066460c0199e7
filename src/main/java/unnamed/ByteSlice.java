/*
 * Views length bytes starting at offset in an array that other code may share. The constructor
 * checks no bounds.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ByteSlice {
	public byte[] bytes;
	public int offset;
	public int length;

	public ByteSlice(byte[] bytes, int offset, int length) {
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Allocates a new zero-filled array and covers all of it.
	 */
	public ByteSlice(int length) {
		this(new byte[length], 0, length);
	}



	/**
	 * The stream reads straight from the shared array, so later writes to it show up in the
	 * stream.
	 */
	public ByteArrayInputStream toInputStream() {
		return new ByteArrayInputStream(bytes, offset, length);
	}

	public byte[] getBytes() {
		return bytes;
	}

	public int getLength() {
		return length;
	}

	public int getOffset() {
		return offset;
	}
}
