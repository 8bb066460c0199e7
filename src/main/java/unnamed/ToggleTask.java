/*
 * A checkbox preference whose checked state mirrors an option flag in a shared config store;
 * selecting it stores the inverse of the box's state and re-reads it.
 */
package unnamed;

public final class ToggleTask extends BaseCheckBoxPreferenceFragment {
    public final boolean enabled7;
    public final int limit = StringIds.toggle_task;

    public ToggleTask() {
        this.enabled7 = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        setChecked(MmkvConfigStore.getThrowValue().isOptionEnabled());
    }

    @Override
    public boolean isEnabled() {
        return this.enabled7;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Stores the inverse of isChecked() as read after the superclass handler, then calls
        // onStart so the box is reloaded from the store.
        MmkvConfigStore.getThrowValue().setOptionEnabled(!isChecked());
        onStart();
    }

    @Override
    public int getPreferenceResId() {
        return this.limit;
    }
}
