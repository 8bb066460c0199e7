/*
 * Read-only view of four edge offsets: top, left, bottom and right.
 */
package unnamed;

public interface Margins {

     int getTop();

     int getLeft();

     int getBottom();

     int getRight();
}
