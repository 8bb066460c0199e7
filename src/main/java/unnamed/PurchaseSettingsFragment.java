package unnamed;

import core.writer.activity.purchase.PurchaseActivity;

public final class PurchaseSettingsFragment
        extends BaseCheckBoxPreferenceFragment {
    public PurchaseSettingsFragment() {
    }


    @Override

    public void onInitPreferences() {
        super.onInitPreferences();
        // When the default flag is enabled, the preference is disabled and shows the purchased
        // title and summary. Otherwise the title is set to null.
        final boolean isOwner = MmkvConfigStore.getInstance().getDefaultFlag().isEnabled();
        setPreferenceEnabled(!isOwner);
        setSummary(isOwner ? StringIds.purchasedSummary : StringIds.purchaseSettingSummary);
        if (isOwner) {
            setTitle(StringIds.purchasedTitle);
        } else {
            setTitle(null);
        }
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        PurchaseActivity.Companion.launch(getActivity(), ActionMode.COMMON_SETTING);
    }


    @Override

    public int getPreferenceResId() {
        return layoutId;
    }


    public final int layoutId = StringIds.purchaseSetting;

}
