/*
 * Checkbox preference that toggles the feature reached through MmkvConfigStore.getThrowValue(). A
 * click requests the opposite of the current checked state with force on. Turning the feature on
 * that way first shows a confirmation dialog, whose positive button repeats the call with force
 * off; turning it off applies at once. refreshState then shows the row only when the feature is
 * available and checks it when the feature is enabled.
 */
package unnamed;

import kotlin.Unit;

public final class VisibilityController2 extends BaseCheckBoxPreferenceFragment {

    public final int resId = ResourceIds10.preferenceTitle;
    public final boolean visible = true;
    
    /**
     * Enabling with force raises the dialog instead of applying. Every other combination writes
     * the enabled flag and refreshes.
     */
    public static final void applyState(VisibilityController2 fragment, boolean isChecked, boolean force) {
        if (isChecked && force) {
            DialogBuilder.setNegativeButton$default(new DialogBuilder(Integer.valueOf(ResourceIds10.confirmTitle), null, Integer.valueOf(ResourceIds10.confirmMessage),
                    null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, -6, 3, null)
                    .setPositiveButton(ResourceIds10.confirmButton, () -> applyState$lambda$0(fragment)),
                    ResourceIds10.cancelButton, null, 2, null).showOrNull(fragment.getActivity());
            return;
        }
        MmkvConfigStore.getThrowValue().setEnabled(isChecked);
        fragment.refreshState();
    }

    public VisibilityController2() {
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.visible;
    }

    @Override
    public int getTitleRes() {
        return this.resId;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setVisible(MmkvConfigStore.getThrowValue().isAvailable());
        setChecked(MmkvConfigStore.getThrowValue().isEnabled());
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Bit 4 of defaults replaces the false argument with force true, so enabling by click
        // always passes through confirmation.
        applyState$default(this, !isChecked(), false, 4, (Object) null);
    }

    public static void applyState$default(VisibilityController2 fragment, boolean isChecked, boolean force, int defaults, Object marker) {
        if ((defaults & 4) != 0) {
            force = true;
        }

        applyState(fragment, isChecked, force);
    }

    /**
     * Runs when the dialog is confirmed; force false skips the dialog and applies the change.
     */
    public static Unit applyState$lambda$0(VisibilityController2 fragment) {
        applyState(fragment, true, false);
        return Unit.INSTANCE;
    }
}
