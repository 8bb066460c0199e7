/*
 * Hands each thread its own reusable char array, replacing it only when missing or shorter than
 * requested, so a longer array may come back.
 */
package unnamed;

public final class CharBufferCache {

    public static final ThreadLocal<char[]> charBuffers = new ThreadLocal<>();

    public static char[] getCharBuffer(int desired) {
        ThreadLocal tl = charBuffers;
        char[] result = (char[]) tl.get();
        if (result == null || result.length < desired) {
            result = new char[desired];
            tl.set(result);
        }
        return result;
    }
}
