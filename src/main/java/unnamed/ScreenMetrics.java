package unnamed;

import android.util.DisplayMetrics;

import core.kit.CoreApp;

/** The screen's density and width, read from the app's current display metrics. */
public final class ScreenMetrics {
    public static final Companion Companion = new Companion();

    private final DisplayMetrics metrics;

    private ScreenMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    /** Pixels per density-independent pixel. */
    public final float density() {
        return metrics.density;
    }

    /** The screen's width in pixels, in the current orientation. */
    public final int screenWidth() {
        return metrics.widthPixels;
    }

    public static final class Companion {
        /** The metrics as they stand now (they change with the orientation). */
        public final ScreenMetrics current() {
            return new ScreenMetrics(CoreApp.Companion.getContext().getResources().getDisplayMetrics());
        }
    }
}
