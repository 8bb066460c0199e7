package unnamed;

import android.view.View;
import android.content.res.ColorStateList;

public final class TintedIcon extends BaseRewardFragment {

    public TintedIcon() {
        super();
    }

    @Override
    public void onTintChanged(ColorStateList colorStateList) {
        super.onTintChanged(colorStateList);
        requireButton().setIdleTintColor(colorStateList);
    }

    @Override
    public void onResult(Object obj) {
        super.onResult(obj);
        // Once a result arrives, the button is hidden and takes no layout space.
        requireButton().setVisibility(View.GONE);
    }
}
