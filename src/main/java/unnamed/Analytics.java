package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The window bar styler: a chain that styles the system bars of an activity's, a window's or a
 * dialog's window, and the side paddings that keep a screen's content clear of the bars and the
 * display cutout while it is in landscape.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    /** For a screen locked to landscape, whose bars are hidden there: clear of the cutout. */
    public final SidePadding landscape = new SidePadding(WindowInsetsCompat.Type.displayCutout());

    /** For the other screens: clear of the bars and the cutout at the sides in landscape. */
    public final SidePadding portrait = new SidePadding(
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

    public Chain chainFor(Activity activity) {
        return forWindow(activity.getWindow());
    }

    public Chain forWindow(Window window) {
        return new WindowStyleController(window.getContext(), window);
    }

    public Chain forDialog(Dialog dialog) {
        return forWindow(dialog.getWindow());
    }

    public SidePadding getLandscape() {
        return landscape;
    }

    public SidePadding getPortrait() {
        return portrait;
    }

    /**
     * Pads an activity's content on the left and right by the insets of the given types while the
     * screen is in landscape, on top of the padding the content had when apply was called; in
     * portrait that padding alone is kept.
     */
    public static final class SidePadding {
        public final int insetTypes;

        public SidePadding(int insetTypes) {
            this.insetTypes = insetTypes;
        }

        public void apply(Activity activity) {
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            attachTo(content);
        }

        /** The same side paddings for one view, a dialog's content for one. */
        public void attachTo(View content) {
            final int left = content.getPaddingLeft();
            final int right = content.getPaddingRight();
            ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
                Insets sides = Orientation.LANDSCAPE.matches(view.getContext())
                        ? insets.getInsets(insetTypes) : Insets.NONE;
                view.setPadding(left + sides.left, view.getPaddingTop(), right + sides.right, view.getPaddingBottom());
                return insets;
            });
            ViewCompat.requestApplyInsets(content);
        }
    }
}
