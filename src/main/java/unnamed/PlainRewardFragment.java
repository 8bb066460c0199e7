package unnamed;

import android.view.View;

/**
 * The reward button's screen while the edition is neither bought nor rewarded: the plain button,
 * without the reward's countdown.
 */
public final class PlainRewardFragment extends BaseRewardFragment {

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        requireButton().setVisibility(View.VISIBLE);
    }
}
