package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigPreferenceItem extends BaseCheckBoxPreferenceFragment {
    public final int titleResId;

    public ConfigPreferenceItem() {
        this.titleResId = ResourceIds10.paddingModeTitle;
    }

    @Override
    public void updateSummary() {
        super.updateSummary();
        // The summary is the stored padding mode's toString, so it follows every saved change.
        setSummary(EncryptedMmkvStore.getExtra().getComposePaddingMode().toString());
    }

    @Override
    public int getTitleRes() {
        return titleResId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        NavigationTree.INSTANCE.getEditorCompose().markSeen();
        // Choices come from ComposePaddingMode, with the stored mode as current. The pick is saved
        // in handleSelection.
        ChoiceDialog.showDefault(new ChoiceDialog(Integer.valueOf(ResourceIds10.paddingModeDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), ComposePaddingMode.class, EncryptedMmkvStore.getExtra().getComposePaddingMode(), false, false,
                (Function1<ComposePaddingMode, Unit>) newMode -> handleSelection(this, newMode), 12, null).show(requireHost());
    }

    @Override
    public void onBindPreference(Preference preference) {
        super.onBindPreference(preference);
        // The badge reads the same editor compose node that onPreferenceClick marks seen.
        ToolbarBinder.bindBadge(NavigationTree.INSTANCE.getEditorCompose(), getPreferenceKey(), preference);
    }

    /**
     * Saves before refreshing, so updateSummary reads the new mode.
     */
    public static Unit handleSelection(ConfigPreferenceItem fragment, ComposePaddingMode newMode) {
        EncryptedMmkvStore.getExtra().setComposePaddingMode(newMode);
        fragment.updateSummary();
        return Unit.INSTANCE;
    }
}
