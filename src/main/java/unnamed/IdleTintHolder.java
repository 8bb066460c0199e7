/*
 * Reward presenter built with a null argument that forwards tint changes to the button's idle tint
 * and hides the button on any value change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

public final class IdleTintHolder extends RewardPresenter {
    public IdleTintHolder() {
        super(null);
    }

    @Override
    public void applyTint(ColorStateList color) {
        super.applyTint(color);
        requireButton().setIdleTintColor(color);
    }

    @Override
    public void onValueChanged(Object o) {
        super.onValueChanged(o);
        requireButton().setVisibility(View.GONE);
    }
}
