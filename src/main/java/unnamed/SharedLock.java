/*
 * Holds one global object used as a shared monitor.
 */
package unnamed;

public final class SharedLock {
    public static final Object LOCK = new Object();

    public static final Object getLOCK() {
        return LOCK;
    }
}
