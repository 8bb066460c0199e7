/*
 * Mutable snapshot of window inset state, holding orientation, fullscreen flag, navigation bar
 * height, IME height, screen vertical height and a timestamp, exposed through ViewportInfo. Minus
 * one marks an unknown int value or timestamp, as used by reset and the masked constructor.
 * getWidth gives the larger of the IME and navigation bar heights, getHeight subtracts that from
 * the screen height, and isShowing tests for a positive IME height. The timestamp is left out of
 * equals, hashCode and toString, though copyFrom copies it.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WinInsetsStatus implements ViewportInfo {

    public int orientation;
    public boolean fullscreen;
    public int navBarHeight;
    public int imeHeight;
    public int screenVerticalHeight;
    public long timestamp;

    public WinInsetsStatus(
            int orientation,
            boolean fullscreen,
            int navBarHeight,
            int imeHeight,
            int screenVerticalHeight
    ) {
        this.orientation = orientation;
        this.fullscreen = fullscreen;
        this.navBarHeight = navBarHeight;
        this.imeHeight = imeHeight;
        this.screenVerticalHeight = screenVerticalHeight;
        // Starts unset, so consumeTimeout reports false until setTimestamp is called with a real
        // time, for any timeout smaller than the current uptime.
        this.timestamp = -1L;
    }

    public WinInsetsStatus(
            int orientation,
            boolean fullscreen,
            int navBarHeight,
            int imeHeight,
            int screenVerticalHeight,
            int mask,
            DefaultConstructorMarker constructorMarker
    ) {
        // Each mask bit replaces one argument with its default, in parameter order: bit 1
        // orientation, 2 fullscreen, 4 nav bar, 8 IME, 16 screen height; mask 12 sets both heights
        // to -1.
        this((mask & 1) != 0 ? -1 : orientation,
                (mask & 2) != 0 ? false : fullscreen,
                (mask & 4) != 0 ? -1 : navBarHeight,
                (mask & 8) != 0 ? -1 : imeHeight,
                (mask & 16) != 0 ? -1 : screenVerticalHeight);
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final void setNavBarHeight(int navBarHeight) {
        this.navBarHeight = navBarHeight;
    }

    public final void setImeHeight(int imeHeight) {
        this.imeHeight = imeHeight;
    }

    /**
     * Copies all six fields, including the timestamp that equals ignores.
     */
    public final void copyFrom(WinInsetsStatus winInsets) {
        orientation = winInsets.orientation;
        fullscreen = winInsets.fullscreen;
        navBarHeight = winInsets.navBarHeight;
        imeHeight = winInsets.imeHeight;
        screenVerticalHeight = winInsets.screenVerticalHeight;
        timestamp = winInsets.timestamp;
    }

    public final void reset() {
        orientation = -1;
        fullscreen = false;
        navBarHeight = -1;
        imeHeight = -1;
        screenVerticalHeight = -1;
        timestamp = -1L;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public final void setScreenVerticalHeight(int screenVerticalHeight) {
        this.screenVerticalHeight = screenVerticalHeight;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean consumeTimeout(long timeoutMs) {
        // True while no more than timeoutMs has passed since the timestamp: timestamp 1000, uptime
        // 1300 and timeout 500 give 300 <= 500, so true.
        return SystemClock.elapsedRealtime() - timestamp <= timeoutMs;
    }

    @Override
    public int getWidth() {
        // With an IME height of 600 and nav bar height of 120 this gives 600; with both unknown it
        // gives -1.
        return RangeUtils.maxInt(imeHeight, navBarHeight);
    }

    @Override
    public boolean isShowing() {
        // An unknown IME height of -1, like 0, counts as not showing.
        return imeHeight > 0;
    }

    @Override
    public int getHeight() {
        // Screen height 2000 with a width of 600 gives 1400; all heights unknown gives -1 - (-1) =
        // 0.
        return screenVerticalHeight - getWidth();
    }

    @Override
    public String toString() {
        return "WinInsetsStatus(screenOrientation=" + orientation
                + ", fullscreen=" + fullscreen
                + ", navBarHeight=" + navBarHeight
                + ", imeHeight=" + imeHeight
                + ", screenVerticalHeight=" + screenVerticalHeight
                + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal snapshots always hash alike.
        int result = Integer.hashCode(orientation);
        result = result * 31 + Boolean.hashCode(fullscreen);
        result = result * 31 + Integer.hashCode(navBarHeight);
        result = result * 31 + Integer.hashCode(imeHeight);
        result = result * 31 + Integer.hashCode(screenVerticalHeight);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WinInsetsStatus)) return false;
        WinInsetsStatus that = (WinInsetsStatus) other;
        if (orientation != that.orientation) return false;
        if (fullscreen != that.fullscreen) return false;
        if (navBarHeight != that.navBarHeight) return false;
        if (imeHeight != that.imeHeight) return false;
        if (screenVerticalHeight != that.screenVerticalHeight) return false;
        return true;
    }
}
