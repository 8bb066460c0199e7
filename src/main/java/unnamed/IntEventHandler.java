/*
 * Callback contract for size, move, resize and data-change events, each described by a pair of
 * ints.
 */
package unnamed;

public interface IntEventHandler {

    void onSizeChanged(int min, int max);

    void onMoved(int from, int to);

    void onResized(int min, int max);

    void onDataChanged(int start, int end, Object payload);
}
