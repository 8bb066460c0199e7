package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Compound class that holds a reference to a tint list and/or a
 * {@link android.graphics.PorterDuff.Mode} which the list should be applied with.
 */
public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTint;

    /**
     * Each value is cleared together with its has-flag, so a flag never reports a value that is
     * gone.
     */
    public void reset() {
        tintList = null;
        hasTint = false;
        tintMode = null;
        hasTintMode = false;
    }
}
