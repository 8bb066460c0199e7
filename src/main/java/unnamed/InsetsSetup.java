package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bar at one edge (the status bar on top, the navigation bar at the
 * bottom), on top of the padding it has from its layout.
 */
public final class InsetsSetup {
    private final boolean top;
    private boolean scrollUnder;

    private InsetsSetup(boolean top) {
        this.top = top;
    }

    public static final InsetsSetup setupTop() {
        return new InsetsSetup(true);
    }

    public static final InsetsSetup setupBottom() {
        return new InsetsSetup(false);
    }

    /** Keeps drawing the content in the padding, so a list scrolls on under the bar. */
    public final InsetsSetup bind() {
        scrollUnder = true;
        return this;
    }

    public final void attachTo(View view) {
        int left = view.getPaddingLeft();
        int topPadding = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        if (scrollUnder && view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        InsetsListenerHelper.addInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left, top ? topPadding + bars.top : topPadding, right, top ? bottom : bottom + bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
