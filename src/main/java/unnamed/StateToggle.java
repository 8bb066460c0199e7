/*
 * Checkbox preference bound to the stored pin-to-notification-bar flag; selecting it flips the
 * flag, resyncs the checkbox from storage and clears cached notes when pinning turns off.
 */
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
    public void refreshState() {
        super.refreshState();
        // Reads the stored value so the checkbox mirrors storage rather than its own last state.
        setChecked(MmkvConfigStore.getConstValue().getPinToNotificationBar());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The new value is the inverse of what the checkbox shows; refreshState then redraws it
        // from storage.
        MmkvConfigStore.getConstValue().setPinToNotificationBar(!isChecked());
        refreshState();
        // The pinned notes are cleared only when the stored value is now false; enabling returns
        // without that.
        if (MmkvConfigStore.getConstValue().getPinToNotificationBar()) {
            return;
        }
        NoteCacheStore.instance.clearNotes();
    }
}
