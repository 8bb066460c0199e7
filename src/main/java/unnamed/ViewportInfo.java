/*
 * Contract exposing a viewport's width, height, orientation, showing state and consumeTimeout.
 */
package unnamed;

public interface ViewportInfo {
    boolean consumeTimeout(long j);

    int getHeight();

    int getOrientation();

    boolean isShowing();

    int getWidth();
}
