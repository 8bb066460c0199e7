/*
 * Single-method contract for objects that report a time in milliseconds.
 */
package unnamed;

public interface Timestamped2 {
    long getTimeMillis();
}
