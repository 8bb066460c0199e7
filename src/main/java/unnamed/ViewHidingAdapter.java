package unnamed;

public final class ViewHidingAdapter extends BaseRewardFragment {

    public ViewHidingAdapter() {
        super(null);
    }

    @Override
    public void openScreen(AdState adState) {
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // 8 is View.GONE, so the button also gives up its layout space.
        requireButton().setVisibility(8);
    }
}
