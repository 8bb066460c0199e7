/*
 * Preference screen for choosing an ImportMode kept in MmkvConfigStore. Selecting the preference
 * first injects dependencies. It then shows a single-choice dialog listing the ImportMode values,
 * with the stored value preselected. Picking an item runs saveAndRefresh, which stores the choice
 * and rewrites the summary from it. Binding attaches a summary that uses the fragment's highlight
 * style.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;

public final class ShareSettingsFragment extends BaseCheckBoxPreferenceFragment {

    public final int layoutResId = StringIds.SETTINGS_SCREEN;

    /**
     * The order matters: the value is stored before refreshSummary runs, because the summary is
     * read back from the store.
     */
    public static Unit saveAndRefresh(ShareSettingsFragment fragment, ImportMode selected) {
        MmkvConfigStore.getImportValue().setStoredValue(selected);
        fragment.refreshSummary();
        return Unit.INSTANCE;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        AppGraph.INSTANCE.getComponent().inject();

        DialogBuilder dialogPack = new DialogBuilder(Integer.valueOf(StringIds.CHOICE_DIALOG_TITLE), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null);
        DialogBuilder
                .setEnumItemsDefaults(dialogPack, ImportMode.class, MmkvConfigStore.getImportValue().getStoredValue(),
                        false, false,
                        (SelectionCallback<ImportMode, Unit>) selected -> saveAndRefresh(this, selected),
                        12, null)
                .showOrNull(getDialogHost());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        PreferenceBinder.bindPreferenceSummary(AppGraph.INSTANCE.getComponent(), getHighlightStyle(), preference);
    }

    @Override
    public void refreshSummary() {
        super.refreshSummary();
        // The summary text is the toString of the stored ImportMode, read fresh from the store on
        // each refresh.
        updateSummary(MmkvConfigStore.getImportValue().getStoredValue().toString());
    }

    @Override
    public int getPreferenceResId() {
        return layoutResId;
    }

}
