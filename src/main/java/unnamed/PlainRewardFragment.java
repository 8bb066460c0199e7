package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import core.base.arch.activity.BaseActivity;
import core.writer.R;

public final class PlainRewardFragment extends BaseRewardFragment {
    public final boolean isReady = true;

    public PlainRewardFragment() {
        super();
    }

    public static void invalidateIcon(PlainRewardFragment item) {
        item.requireButton().getIconImgView().invalidate();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void onTintChanged(ColorStateList colorList) {
        super.onTintChanged(colorList);
        // The new tint goes to both the idle tint and the icon, so a later onResult keeps the same
        // color.
        requireButton().setIdleTintColor(colorList);
        requireButton().getIconImgView().setImageTintList(colorList);
    }

    @Override
    public void onReset() {
        super.onReset();

        BaseActivity activity = requireButton().getDelegate().getActivity();
        if (activity != null) {
            Navigator featureRequester = ViewModels.obtainViewModelFromActivity(activity);
            if (featureRequester != null) {
                // The request is made only when both the activity and its requester exist. The
                // other arguments keep their defaults.
                Navigator.navigateToDefault(featureRequester, requireButton().getDelegate().getMode(), null, 2, null);
            }
        }
    }

    @Override
    public void onResult(Object any) {
        super.onResult(any);
        requireButton().getIconImgView().setImageResource(R.drawable.ic_button_icon);
        requireButton().getIconImgView().setImageTintList(requireButton().getIdleTintColor());
        requireButton().setVisibility(View.VISIBLE);
        // Redraws the icon 100 ms after binding. The posted task holds this item until it runs.
        requireButton().getIconImgView().postDelayed(() -> invalidateIcon(this), 100);
    }
}
