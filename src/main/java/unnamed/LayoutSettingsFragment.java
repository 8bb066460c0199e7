/*
 * Settings entry whose enabled state and title mirror MmkvConfigStore's import value. Selecting it
 * opens a dialog of SettingsItem choices, preselected with the current title. Choosing one stores
 * it and reruns initialize to refresh the entry.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutSettingsFragment extends BaseCheckBoxPreferenceFragment {
    public final int layoutResId = StringIds.layout_settings_key;

    @Override
    public int getPreferenceResId() {
        return this.layoutResId;
    }

    @Override
    public void initialize() {
        super.initialize();
        setPreferenceEnabled(MmkvConfigStore.getImportValue().isEnabled());
        setTitle(MmkvConfigStore.getImportValue().getTitle().toString());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.layout_dialog_title), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), SettingsItem.class, MmkvConfigStore.getImportValue().getTitle(), false, false,
                (UnaryCallback<SettingsItem, Unit>) item -> onItemSelected$lambda$1(this, item), 12, null).showOrNull(getHostActivity());
    }

    /**
     * The selection is stored before initialize runs, so the refreshed title and enabled flag read
     * the new value; Unit is returned for the Kotlin callback.
     */
    public static final Unit onItemSelected$lambda$1(LayoutSettingsFragment layoutSettingsFragment, SettingsItem settingsItem) {
        MmkvConfigStore.getImportValue().setSelected(settingsItem);
        layoutSettingsFragment.initialize();
        return Unit.INSTANCE;
    }
}
