/*
 * Immutable value describing one moment of a navigation gesture, with value-based equals, hashCode
 * and toString over all five fields. A mask-driven constructor substitutes defaults per argument,
 * and the no-argument constructor uses it to build an all-default event.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Объект {@code NavigationEvent} содержит следующую информацию:
 *
 * - Координаты касания
 * - Полнота перехода
 * - Край, с которого начат жест
 * - Время кадра в миллисекундах
 *
 * @param swipeEdge край, с которого начат жест
 * @param progress текущая полнота перехода
 * @param touchX X-координата касания
 * @param touchY Y-координата касания
 * @param frameTimeMillis время кадра в миллисекундах
 */
public final class NavigationEvent {

    public static final Companion Companion = new Companion(null);

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public final long frameTimeMillis;

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public float getProgress() {
        return progress;
    }

    public int getSwipeEdge() {
        return swipeEdge;
    }

    public long getFrameTimeMillis() {
        return frameTimeMillis;
    }

    /**
     * Parameters run swipeEdge, progress, touchX, touchY, frameTimeMillis, which differs from the
     * field order used by equals, hashCode and toString.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    // Bits of defaultsMask select which arguments take their default values.
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 swaps swipeEdge for 2, and bits 2, 4, 8 and 16 swap progress, touchX, touchY and
        // frameTimeMillis for zero. For example, mask 5 yields swipeEdge 2 and touchX 0, while the
        // other three come from the arguments.
        this((defaultsMask & 1) != 0 ? 2 : swipeEdge,
                (defaultsMask & 2) != 0 ? 0.0F : progress,
                (defaultsMask & 4) != 0 ? 0.0F : touchX,
                (defaultsMask & 8) != 0 ? 0.0F : touchY,
                (defaultsMask & 16) != 0 ? 0L : frameTimeMillis);
    }

    public NavigationEvent() {
        // Mask 31 sets all five bits, so the passed zeros are ignored and the event has swipeEdge
        // 2 with every other field zero.
        this(0, 0.0F, 0.0F, 0.0F, 0L, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        NavigationEvent that = (NavigationEvent) other;
        return touchX == that.touchX &&
                touchY == that.touchY &&
                progress == that.progress &&
                swipeEdge == that.swipeEdge &&
                frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, multiplying the running value by 31
        // before adding the next. Because of this, swapping the touchX and touchY values changes
        // the hash.
        int result = Float.hashCode(touchX);
        result = 31 * result + Float.hashCode(touchY);
        result = 31 * result + Float.hashCode(progress);
        result = 31 * result + Integer.hashCode(swipeEdge);
        result = 31 * result + Long.hashCode(frameTimeMillis);
        return result;
    }

    @Override
    public String toString() {
        return "NavigationEvent(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge="
                + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + ")";
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
