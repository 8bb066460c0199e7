/*
 * Static byte helpers. They provide a lowercase hex digit table, a UTF-8 scanner that counts
 * UTF-16 chars up to a given code point while rejecting malformed sequences and most control
 * characters, and a writer that copies an ImmutableBytes range into a Buffer3. utf8Size is only a
 * second entry point to the scanner.
 */
package unnamed;

import kotlin.Unit;

public final class Utf8Kt {
	/**
	 * Digits in index order, so a nibble value picks its character directly.
	 */
	public static final char[] HEX_DIGITS;

	static {
		HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	}

	public static final char[] getHexDigits() {
		return HEX_DIGITS;
	}

	/**
	 * Passes both arguments unchanged to utf8SizePrefix.
	 */
	public static final int utf8Size(final byte[] this_utf8Size, final int startIndex) {
		return utf8SizePrefix(this_utf8Size, startIndex);
	}

	// Counts the UTF-16 chars that precede the code point at index limit; returns -1 for
	// malformed input or control characters.
	public static final int utf8SizePrefix(final byte[] this_utf8SizePrefix, final int limit) {
		int length = this_utf8SizePrefix.length;
		int byteIndex = 0;
		int charCount = 0;
		// Counts decoded code points. When it equals limit, the scan stops and returns charCount,
		// so nothing after that point is validated.
		int codePointIndex = 0;
		while (byteIndex < length) {
			byte first = this_utf8SizePrefix[byteIndex];
			if (first < 0) {
				int nextCodePointIndex;
				// A signed lead byte of the form 110xxxxx shifted right by 5 gives -2, so this
				// tests for a two-byte lead. The tests for three- and four-byte leads work the
				// same way with shifts of 4 and 3.
				if (first >> 5 == -2) {
					// two-byte sequence
					int secondIndex = byteIndex + 1;
					if (length <= secondIndex) {
						// A truncated or broken sequence found exactly at limit still yields the
						// count so far. Before limit it makes the whole result -1.
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte second = this_utf8SizePrefix[secondIndex];
					if ((second & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					// Folds the payload bits of the lead and continuation bytes into one code
					// point. A value below 128 is an overlong encoding and is treated as
					// malformed.
					int codePoint = second ^ 0xf80 ^ first << 6;
					if (codePoint < 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					nextCodePointIndex = codePointIndex + 1;
					// The limit check comes after the sequence is validated but before the
					// control-character filter, so a control character at limit is not rejected.
					if (codePointIndex == limit) {
						return charCount;
					}
					// Rejects C0 controls other than LF and CR, the range 127 to 159, and U+FFFD.
					if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
						return -1;
					}
					charCount += codePoint < 65536 ? 1 : 2;
					Unit unit = Unit.INSTANCE;
					byteIndex += 2;
				} else if (first >> 4 == -2) {
					// three-byte sequence
					int thirdIndex = byteIndex + 2;
					if (length <= thirdIndex) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte second = this_utf8SizePrefix[byteIndex + 1];
					if ((second & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte third = this_utf8SizePrefix[thirdIndex];
					if ((third & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					int codePoint = third ^ 0xfffe1f80 ^ second << 6 ^ first << 12;
					if (codePoint < 2048) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					// Surrogate code points are never valid in UTF-8 and are handled like broken
					// input.
					if (55296 <= codePoint && codePoint < 57344) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					nextCodePointIndex = codePointIndex + 1;
					if (codePointIndex == limit) {
						return charCount;
					}
					if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
						return -1;
					}
					charCount += codePoint < 65536 ? 1 : 2;
					Unit unit = Unit.INSTANCE;
					byteIndex += 3;
				} else {
					// Any other negative byte, such as a stray continuation byte, is malformed.
					if (first >> 3 != -2) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					// four-byte sequence
					int fourthIndex = byteIndex + 3;
					if (length <= fourthIndex) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte second = this_utf8SizePrefix[byteIndex + 1];
					if ((second & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte third = this_utf8SizePrefix[byteIndex + 2];
					if ((third & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					byte fourth = this_utf8SizePrefix[fourthIndex];
					if ((fourth & 0xc0) != 128) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					int codePoint = fourth ^ 0x381f80 ^ third << 6 ^ second << 12 ^ first << 18;
					// Values above the Unicode maximum and values below 65536, which are overlong
					// for four bytes, are both rejected.
					if (codePoint > 1114111) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					if (55296 <= codePoint && codePoint < 57344) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					if (codePoint < 65536) {
						if (codePointIndex != limit) {
							return -1;
						}
						return charCount;
					}
					nextCodePointIndex = codePointIndex + 1;
					if (codePointIndex == limit) {
						return charCount;
					}
					if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
						return -1;
					}
					// Here the code point is always supplementary, so it counts as 2 UTF-16 chars.
					// For example, a 4-byte emoji followed by "a" with limit 1 returns 2.
					charCount += codePoint < 65536 ? 1 : 2;
					Unit unit = Unit.INSTANCE;
					byteIndex += 4;
				}
				codePointIndex = nextCodePointIndex;
				continue;
			}
			int nextCodePointIndex = codePointIndex + 1;
			// Reaching limit on an ASCII byte ends the scan and returns charCount from the final
			// line.
			if (codePointIndex == limit) {
				break;
			}
			if (first != 10 && first != 13 && (first >= 0 && first < 32 || 127 <= first && first < 160) || first == 65533) {
				return -1;
			}
			charCount += first < 65536 ? 1 : 2;
			byteIndex++;
			// run of single-byte characters
			while (true) {
				codePointIndex = nextCodePointIndex;
				if (byteIndex >= length) {
					break;
				}
				byte next = this_utf8SizePrefix[byteIndex];
				if (next < 0) {
					break;
				}
				byteIndex++;
				nextCodePointIndex = codePointIndex + 1;
				if (codePointIndex == limit) {
					return charCount;
				}
				if (next != 10 && next != 13 && (next >= 0 && next < 32 || 127 <= next && next < 160) || next == 65533) {
					return -1;
				}
				charCount += next < 65536 ? 1 : 2;
			}
			Unit unit = Unit.INSTANCE;
		}
		return charCount;
	}

	public static final void writeTo(final ImmutableBytes this_writeTo, final Buffer3 buffer, final int pos, final int limit) {
		this_writeTo.getClass();
		buffer.getClass();
		// pos and limit are passed to Buffer3.write unchanged, together with the whole byte array.
		buffer.write(this_writeTo.toByteArray(), pos, limit);
	}
}
