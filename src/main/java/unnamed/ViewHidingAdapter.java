package unnamed;

import android.view.View;

public final class ViewHidingAdapter extends BaseRewardFragment {

    public ViewHidingAdapter() {
        super();
    }

    @Override
    public void openScreen(EditionMode adState) {
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // The button also gives up its layout space.
        requireButton().setVisibility(View.GONE);
    }
}
