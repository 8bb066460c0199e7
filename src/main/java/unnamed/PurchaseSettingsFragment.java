package unnamed;

import core.writer.activity.purchase.PurchaseActivity;

public final class PurchaseSettingsFragment
        extends BaseCheckBoxPreferenceFragment {
    public PurchaseSettingsFragment() {
    }


    @Override

    public void onPreferenceBound(androidx.preference.Preference preference) {
        super.onPreferenceBound(preference);
        // When pro is bought, the preference is disabled and shows the purchased title and
        // summary. Otherwise the title is set to null.
        final boolean isOwner = MmkvConfigStore.getReturnValue().getEditionMode() == EditionMode.PRO;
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
        PurchaseActivity.Companion.start(getActivity(), FeatureKey.COMMON);
    }


    @Override

    public int getPreferenceResId() {
        return layoutId;
    }


    public final int layoutId = StringIds.purchaseSetting;

}
