/*
 * Check-box preference whose state is held only in the dirty field: a click stores the inverse of
 * what the box shows, and onDestroyHook copies dirty back into the box.
 */
package unnamed;

public final class ResourceToggle extends BaseCheckBoxPreferenceFragment {
    /**
     * Starts false, so the box shows unchecked once onDestroyHook first runs.
     */
    public boolean dirty;
    public final int resourceId = ResourceIds10.resourceToggleTitle;
    public final boolean supportsBack;

    public ResourceToggle() {
        supportsBack = true;
    }

    @Override
    public int getTitleRes() { return resourceId; }
    @Override
    public boolean isCheckBoxVisible() { return supportsBack; }

    public final boolean isDirty() { return dirty; }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // toggle current state
        this.dirty = !isChecked();
        // Pushes the new value to the box right away.
        onDestroyHook();
    }
    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // show the current state
        setChecked(dirty);
    }
}
