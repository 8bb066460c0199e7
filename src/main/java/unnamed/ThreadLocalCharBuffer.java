/*
 * Gives each thread a reusable char array that grows to the largest size requested on that thread.
 */
package unnamed;

public final class ThreadLocalCharBuffer {

    public static final ThreadLocal<char[]> BUFFER = new ThreadLocal<>();

    public static char[] obtainBuffer(int minSize) {
	char[] buf = ThreadLocalCharBuffer.BUFFER.get();
	// The buffer may be longer than minSize and still hold earlier data. For example, after a
	// request for 64, a request for 16 gets the same 64-char array, while a request for 128
	// replaces it.
	if (buf != null && buf.length >= minSize) {
	    return buf;
	} else {
	    buf = new char[minSize];
	    ThreadLocalCharBuffer.BUFFER.set(buf);
	    return buf;
	}
    }
}
