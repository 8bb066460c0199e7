/*
 * Float value source with DragSheetBehavior listeners; setRange takes precision between from and
 * to.
 */
package unnamed;

public interface ValueCallback {
    void addListener(DragSheetBehavior mBoundSlider);

    void removeListener(DragSheetBehavior mBoundSlider);

    Float getFloatValue();

    void setRange(float from, int precision, float to);
}
