/*
 * Builds the failure raised when a definite-length object ends early.
 */
package unnamed;

import java.io.EOFException;

/**
 * Checks related to definite-length streams.
 */
public final class DefiniteLengthChecks {
	
	/**
	 * Always throws; the message carries the declared length and the remaining count.
	 */
	public static void throwTruncated(long length, long remaining) throws EOFException {
		throw new EOFException("DEF length " + length + " object truncated by " + remaining);
	}
}
