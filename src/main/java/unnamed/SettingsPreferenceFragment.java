/*
 * Preference entry for the toolbar layout setting. Selecting it initialises the app graph. It then
 * either shows a SettingsEvent found in the activity's events or opens a ContentListDialog seeded
 * with the current layout. The dialog's choice is saved and confirmed with a toast.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;

public final class SettingsPreferenceFragment extends BaseCheckBoxPreferenceFragment {

    public final int titleResId = StringIds.layoutSettingTitle;

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        AppGraph.INSTANCE.getGraph().init();

        SettingsEvent event = getActivity().events().getEvent(SettingsEvent.class);
        // A SettingsEvent, when present, takes precedence and the dialog is not opened.
        if (event != null) {
            event.show();
            return;
        }

        JsonLayout layout = ToolbarLayouts.INSTANCE.currentLayout();
        ContentListDialog.Companion20.newInstance(layout)
                .setOnSelectedListener(SettingsPreferenceFragment::showResult)
                .show(getActivity());
    }

    /**
     * A null layout is saved as well, and is reported with the cleared message instead of the
     * saved one.
     */
    private static Unit showResult(JsonLayout layout) {
        ToolbarLayouts.INSTANCE.saveLayout(layout);

        int messageId = layout != null ? StringIds.layoutSavedMessage : StringIds.layoutClearedMessage;
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), messageId, null, 0, 6, null);

        return Unit.INSTANCE;
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        preference.getClass();
        super.onPreferenceBound(preference);

        ForegroundHighlights.bindPreferenceSummary(AppGraph.INSTANCE.getGraph(), getLifecycleProvider(), preference);
    }

    @Override
    public int getPreferenceResId() {
        return titleResId;
    }
}
