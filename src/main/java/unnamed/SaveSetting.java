package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveSetting extends BaseCheckBoxPreferenceFragment {
    public final int resourceId = ResourceIds10.saveSettingTitle;

    @Override
    public int getPreferenceResId() { return resourceId; }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // let the user pick a mask mode
        final DialogBuilder dialog = new DialogBuilder(Integer.valueOf(ResourceIds10.maskModeDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);
        // The stored mode is passed to the chooser as the current choice.
        final ActivityColorMaskMode selected = MmkvConfigStore.getReturnValue().getColorMaskMode();
        DialogBuilder.setEnumItemsDefaults(dialog, ActivityColorMaskMode.class, selected, false,
                false, (Function1<ActivityColorMaskMode, Unit>) mode -> onModeSelected(this, mode), 12, null)
                .showOrNull(getActivity());
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // show current mask mode setting
        setSummary(MmkvConfigStore.getReturnValue().getColorMaskMode().toString());
    }

    public final void save(ActivityColorMaskMode value, boolean changeBackStack) {
        // A mode that needs a feature is saved only after the pro gate (navigateTo) calls back; that path
        // passes false, so the check does not run again.
        if (changeBackStack && value.requiresUnlock()) {
            ViewModels.obtainViewModelFromActivity(getActivity()).navigateTo(FeatureKey.MASK, () -> saveQuietly(this, value));
        } else {
            // The mode is stored first, so the summary refresh below reads the new value.
            MmkvConfigStore.getReturnValue().updateColorMaskMode(value);
            MachineHolder.INSTANCE.setupListener();
            // show the stored value
            refreshState();
            getPresenter().invalidateFragments(StartupTask.class, true);
        }
    }

    public static Unit saveQuietly(SaveSetting setting, ActivityColorMaskMode value) {
        // Passing false skips the feature check, which has already passed.
        setting.save(value, false);
        return Unit.INSTANCE;
    }

    public static Unit onModeSelected(SaveSetting setting, ActivityColorMaskMode mode) {
        mode.getClass();
        // Mask 2 turns the false passed here into true, so a dialog choice goes through the
        // feature check.
        save$default(setting, mode, false, 2, null);
        return Unit.INSTANCE;
    }

    // A set bit 2 in the mask makes changeBackStack default to true.
    public static void save$default(SaveSetting setting, ActivityColorMaskMode value, boolean changeBackStack, int mask, Object unused) {
        // For example, changeBackStack false with mask 2 gives true; with mask 0 it stays false.
        setting.save(value, (mask & 2) != 0 ? true : changeBackStack);
    }
}
