/*
 * Wraps a platform DisplayCutout so its safe-inset getters can be called on any API level: from
 * API 28 they go through Api28Impl, and below that they give 0. equals and hashCode follow the
 * wrapped cutout, so two wrappers around equal cutouts compare equal.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

/**
 * Helper for accessing features in {@link DisplayCutout} introduced in API 28.
 */
public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    /**
     * Null in gives null out, so callers can wrap a cutout that may be absent without checking
     * first.
     */
    public static DisplayCutoutWrapper wrap(DisplayCutout displayCutout) {
        return displayCutout == null ? null : new DisplayCutoutWrapper(displayCutout);
    }

    public DisplayCutoutWrapper(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public int getSafeInsetTop() {
        // The SDK_INT check keeps the DisplayCutout call from running on platforms older than API
        // 28, where that class does not exist.
        return Build.VERSION.SDK_INT >= 28
                ? Api28Impl.getSafeInsetTop(cutout)
                : 0;
    }

    public int getSafeInsetBottom() {
        return Build.VERSION.SDK_INT >= 28
                ? Api28Impl.getSafeInsetBottom(cutout)
                : 0;
    }

    public int getSafeInsetLeft() {
        return Build.VERSION.SDK_INT >= 28
                ? Api28Impl.getSafeInsetLeft(cutout)
                : 0;
    }

    public int getSafeInsetRight() {
        return Build.VERSION.SDK_INT >= 28
                ? Api28Impl.getSafeInsetRight(cutout)
                : 0;
    }

    /**
     * Keeping the API 28 calls in their own class keeps the DisplayCutout method references out of
     * the outer class's method bodies.
     */
    public static class Api28Impl {
        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }
    }

    @Override
    public String toString() {
        // The label reads DisplayCutoutCompat rather than this class's name, so log searches
        // should use that label.
        return "DisplayCutoutCompat{" + cutout + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes; because the class is final, this gives the same result as
        // instanceof.
        if (o == null || DisplayCutoutWrapper.class != o.getClass()) return false;
        DisplayCutoutWrapper that = (DisplayCutoutWrapper) o;
        return ObjectUtils2.equal(cutout, that.cutout);
    }

    @Override
    public int hashCode() {
        return cutout == null ? 0 : cutout.hashCode();
    }
}
