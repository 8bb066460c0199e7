package unnamed;

import kotlin.Unit;

/**
 * The image settings' quality row (ShelfTabsFragment, beside the format row SessionPresenter): its
 * summary shows the quality images are saved with, and a tap opens a seek bar from 0 to 100 that
 * stores the value picked. The crop screen saves with it when its caller sets no compression.
 */
public final class AuthorTab extends BaseCheckBoxPreferenceFragment {

    @Override
    public int getPreferenceResId() {
        return StringIds.imageQualityTitle;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        SeekBarDialog.Companion.newInstance(MmkvConfigStore.getImportValue().getImgCompressionQuality(), 100)
                .setDismissListener(quality -> onQualityPicked(this, quality))
                .showInActivity(getActivity());
    }

    /** A dialog closed unmoved gives null, which keeps the stored quality. */
    public static Unit onQualityPicked(AuthorTab tab, Integer quality) {
        if (quality != null) {
            MmkvConfigStore.getImportValue().setImgCompressionQuality(quality);
            tab.refreshState();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setSummary(String.valueOf(MmkvConfigStore.getImportValue().getImgCompressionQuality()));
    }
}
