package unnamed;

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
        // 8 is View.GONE: once a result arrives, the button is hidden and takes no layout space.
        requireButton().setVisibility(8);
    }
}
