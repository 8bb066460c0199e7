package unnamed;

import android.view.View;

import core.writer.activity.purchase.PurchaseActivity;

/**
 * The reward button's screen while the edition is neither bought nor rewarded: the plain button,
 * without the reward's countdown. A tap opens the purchase screen for the button's screen, where
 * pro is bought.
 */
public final class PlainRewardFragment extends BaseRewardFragment {

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        requireButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {
        super.onReset();
        ActivityLauncher launcher = ActivityNavigator2.Companion.from(requireButton().getContext());
        PurchaseActivity.Companion.start(launcher, requireButton().getDelegate().getMode());
    }
}
