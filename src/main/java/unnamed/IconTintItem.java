package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import core.base.arch.activity.BaseActivity;

public final class IconTintItem extends RewardPresenter {
    public final boolean isReady = true;

    public IconTintItem() {
        super(null);
    }

    public static void invalidateIcon(IconTintItem item) {
        item.getRequireButton().getIconImgView().invalidate();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void applyTint(ColorStateList colorList) {
        super.applyTint(colorList);
        // The new tint goes to both the idle tint and the icon, so a later onBind keeps the same
        // color.
        getRequireButton().setIdleTintColor(colorList);
        getRequireButton().getIconImgView().setImageTintList(colorList);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        BaseActivity activity = getRequireButton().getDelegate().getActivity();
        if (activity != null) {
            FeatureRequester featureRequester = ViewModels.forActivity(activity);
            if (featureRequester != null) {
                // The request is made only when both the activity and its requester exist. The
                // other arguments keep their defaults.
                FeatureRequester.requestWithDefaults(featureRequester, getRequireButton().getDelegate().getRequest(), null, 2, null);
            }
        }
    }

    @Override
    public void onBind(Object any) {
        super.onBind(any);
        getRequireButton().getIconImgView().setImageResource(R.drawable.ic_button_icon);
        getRequireButton().getIconImgView().setImageTintList(getRequireButton().getIdleTintColor());
        getRequireButton().setVisibility(View.VISIBLE);
        // Redraws the icon 100 ms after binding. The posted task holds this item until it runs.
        getRequireButton().getIconImgView().postDelayed(() -> invalidateIcon(this), 100);
    }
}
