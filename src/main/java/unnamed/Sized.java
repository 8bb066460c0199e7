/*
 * Interface for objects that report a single int size.
 */
package unnamed;

public interface Sized {
    int size();
}
