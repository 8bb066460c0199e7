/*
 * Keeps two int flag sets, chosen by a type of 1 or any other value, and reports their bitwise
 * union. The views passed in are not used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class VisibilityTracker {
    public int primaryFlags;
    public int secondaryFlags;

    public VisibilityTracker(ViewGroup viewGroup) {
    }

    public void setFlag(View view, int flag) {
        // A value of 1 clears the secondary set; any other value clears the primary set.
        if (flag == 1) {
            this.secondaryFlags = 0;
        } else {
            this.primaryFlags = 0;
        }
    }

    public int getFlags() {
        // For example, primary 0b01 and secondary 0b10 give 0b11.
        return this.primaryFlags | this.secondaryFlags;
    }

    public void setFlags(View view, View view2, int flags) {
        // Type 0 is not 1, so this always writes the primary set.
        applyFlags(view, view2, flags, 0);
    }

    public void applyFlags(View view, View view2, int flags, int type) {
        if (type == 1) {
            this.secondaryFlags = flags;
        } else {
            this.primaryFlags = flags;
        }
    }
}
