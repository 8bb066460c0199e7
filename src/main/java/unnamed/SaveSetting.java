package unnamed;

import kotlin.Unit;

public final class SaveSetting extends BaseCheckBoxPreferenceFragment {
    public final int resourceId = ResourceIds10.saveSettingTitle;

    @Override
    public int getTitleRes() { return resourceId; }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // let the user pick a mask mode
        final DialogBuilder dialog = new DialogBuilder(Integer.valueOf(ResourceIds10.maskModeDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);
        // The stored mode is passed to the chooser as the current choice.
        final ActivityColorMaskMode selected = MmkvConfigStore.getReturnValue().getMaskMode();
        DialogBuilder.choose$default(dialog, ActivityColorMaskMode.class, selected, false,
                false, (Callback1<ActivityColorMaskMode, Unit>) mode -> onModeSelected(this, mode), 12, null)
                .show(this.getHost());
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // show current mask mode setting
        setSummary(MmkvConfigStore.getReturnValue().getMaskMode().toString());
    }

    public final void save(ActivityColorMaskMode value, boolean changeBackStack) {
        // A mode that needs a feature is saved only after requireFeature calls back; that path
        // passes false, so the check does not run again.
        if (changeBackStack && value.requiresFeature()) {
            ViewModels.forActivity(getHost()).requireFeature(FeatureKey.MASK, () -> saveQuietly(this, value));
        } else {
            // The mode is stored first, so the summary refresh below reads the new value.
            MmkvConfigStore.getReturnValue().setMaskMode(value);
            AccentColorManager.INSTANCE.refresh();
            // show the stored value
            onDestroyHook();
            BaseScreen2.open$default(this.getScreen(), StartupTask.class, false, 2, null);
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
