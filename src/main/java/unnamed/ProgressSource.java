/*
 * Exposes count, length, maximum size, offset and an enabled flag, read-only.
 */
package unnamed;

public interface ProgressSource {
    int getCount();

    int getLength();

    int getMaxSize();

    int getOffset();

    boolean isEnabled();
}
