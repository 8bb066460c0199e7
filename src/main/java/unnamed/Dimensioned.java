/*
 * Contract for anything that exposes an integer width and height.
 */
package unnamed;

public interface Dimensioned {
    int getWidth();

    int getHeight();
}
