/*
 * Binds a checkbox to the import value in MmkvConfigStore: a click writes the negation of the
 * current check state to the store, then onDestroyHook reads the store back and sets the checkbox,
 * so the box shows the stored value.
 */
package unnamed;

public final class PersistentTogglePreference extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = ResourceIds10.persistentToggleTitle;
    public final boolean checkBoxShown;

    public PersistentTogglePreference() {
        checkBoxShown = true;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return checkBoxShown;
    }

    @Override
    public int getTitleRes() {
        return titleResId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        boolean enabled = !isChecked();
        MmkvConfigStore.getImportValue().setEnabled(enabled);
        onDestroyHook();
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        boolean mmkv1 = MmkvConfigStore.getImportValue().isEnabled();
        setChecked(mmkv1);
    }
}
