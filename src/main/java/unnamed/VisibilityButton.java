/*
 * ImageButton that remembers the last visibility set through its public setVisibility.
 * setVisibilityInternal always applies the value but records it only when fromUser is true, so
 * internal changes leave userSetVisibility untouched.
 */
package unnamed;

import android.widget.ImageButton;

public class VisibilityButton extends ImageButton {
    public int userSetVisibility;

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    protected VisibilityButton() {
        super(null);
    }
}
