/*
 * Closes a resource, letting runtime exceptions through unchanged and discarding any checked
 * exception thrown by close.
 */
package unnamed;

public final class ClosingUtils {
    public static final void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception e) {
            // checked failures while closing are ignored
        }
    }
}
