package unnamed;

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
        // 8 is View.GONE, so the button also gives up its layout space.
        requireButton().setVisibility(8);
    }
}
