package unnamed;

public final class StateToggle extends BaseCheckBoxPreferenceFragment {
    public final int resId = StringIds.stateToggleTitle;
    public final boolean enabled;

    public StateToggle() {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getPreferenceResId() {
        return this.resId;
    }

    @Override
    public void loadState() {
        super.loadState();
        setChecked(MmkvConfigStore.getConstValue().isSaved());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Stores the inverse of the shown state, then reloads the checkbox from storage.
        MmkvConfigStore.getConstValue().saveValue(!isChecked());
        loadState();
        // The restart happens only when the stored value is now false; enabling returns without
        // one.
        if (MmkvConfigStore.getConstValue().isSaved()) {
            return;
        }
        Paths2.INSTANCE.restart();
    }
}
