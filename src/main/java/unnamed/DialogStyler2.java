package unnamed;

import android.app.Dialog;
import android.view.Window;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dialog setup that removes the dialog's title bar.
 */
public class DialogStyler2 implements DialogStateHolder {

    /**
     * apply removes the title whatever this holds.
     */
    public final Boolean noTitle;

    public DialogStyler2(Boolean noTitle) {
        this.noTitle = noTitle;
    }

    /**
     * Uses null for {@code noTitle} when bit 1 of {@code mask} is set.
     */
    public DialogStyler2(Boolean noTitle, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 or 3 gives null; mask 0 or 2 keeps the given value.
        this((mask & 1) != 0 ? null : noTitle);
    }

    /**
     * Configures the dialog.
     *
     * @param dialog The dialog instance.
     */
    @Override
    public void apply(Dialog dialog) {
        // Hide the title bar.
        // This must be called before the dialog's content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
