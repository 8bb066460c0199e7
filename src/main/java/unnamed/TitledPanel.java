/*
 * Preference panel whose checkbox mirrors an option in MmkvConfigStore. A click flips the stored
 * option, then re-reads it into the checkbox.
 */
package unnamed;

public final class TitledPanel extends BaseCheckBoxPreferenceFragment {

    public final int titleRes = ResourceIds10.panelTitle;

    public final boolean dismissable = true;

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setChecked(MmkvConfigStore.getThrowValue().isOptionEnabled());
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.dismissable;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Stores the opposite of the current checkbox state. The next call then re-syncs the
        // checkbox from the stored value.
        MmkvConfigStore.getThrowValue().setOptionEnabled(!isChecked());
        onDestroyHook();
    }
}
