/*
 * Preference entry that shows and edits the compose padding mode held in MmkvConfigStore.
 * refreshState writes the stored mode's string form as the summary. Selecting the entry resets the
 * editor compose node, then opens a single-choice dialog over every PaddingMode constant, with the
 * stored mode marked as current. The dialog callback goes through handleSelection, which stores
 * the chosen mode first and only then refreshes, so the summary shows the new value.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigPreferenceItem extends BaseCheckBoxPreferenceFragment {
    public final int titleResId;

    public ConfigPreferenceItem() {
        // The same id serves as this preference's resource id through getPreferenceResId.
        this.titleResId = ResourceIds10.paddingModeTitle;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // The summary is the enum's toString, so renaming a PaddingMode constant changes the
        // visible text.
        setSummary(MmkvConfigStore.getImportValue().getComposePaddingMode().toString());
    }

    @Override
    public int getPreferenceResId() {
        return titleResId;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        NavigationTree.INSTANCE.getEditorCompose().reset();
        // Choices come from PaddingMode, with the stored mode as current. The pick is saved
        // in handleSelection.
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(ResourceIds10.paddingModeDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), PaddingMode.class, MmkvConfigStore.getImportValue().getComposePaddingMode(), false, false,
                (Function1<PaddingMode, Unit>) newMode -> handleSelection(this, newMode), 12, null).showOrNull(getActivity());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
    }

    /**
     * Saves before refreshing, so refreshState reads the new mode.
     */
    public static Unit handleSelection(ConfigPreferenceItem fragment, PaddingMode newMode) {
        MmkvConfigStore.getImportValue().setComposePaddingMode(newMode);
        fragment.refreshState();
        return Unit.INSTANCE;
    }
}
