/*
 * Read-only view of count, depth, height, width and an emptiness flag.
 */
package unnamed;

public interface Dimensions2 {
    int getCount();

    int getDepth();

    int getHeight();

    int getWidth();

    boolean isEmpty();
}
