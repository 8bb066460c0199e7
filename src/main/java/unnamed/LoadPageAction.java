/*
 * Reads and writes the effect mode through MmkvConfigStore.getImportValue(). refreshState hides
 * the preference while the word counter is off and shows the current mode as its summary.
 * Selecting the preference opens a single-choice dialog of CounterEffectMode values; the picked
 * value is saved and then shown through refreshState.
 */
package unnamed;

import core.writer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Preference that shows and edits EditorSettings' word counter effect mode (the live count's effect), shown while the count is on.
 */
public final class LoadPageAction extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = R.string.title_loading;

    /**
     * Called from the dialog's callback; refreshing right after the save updates the summary at
     * once.
     */
    public static Unit saveEffectMode(LoadPageAction selfRef, CounterEffectMode action) {
        MmkvConfigStore.getImportValue().setWordCounterEffectMode(action);
        selfRef.refreshState();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setVisible(MmkvConfigStore.getImportValue().isWordCounterEnabled());
        setSummary(MmkvConfigStore.getImportValue().getWordCounterEffectMode().toString());
    }

    @Override
    public int getPreferenceResId() {
        return titleRes;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        DialogBuilder dialogBuilder = new DialogBuilder(Integer.valueOf(R.string.hint_load_page), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, -2, 3, null);
        // The current mode is preselected; the value returned by showOrNull is not used.
        DialogBuilder.setEnumItemsDefaults(dialogBuilder, CounterEffectMode.class, MmkvConfigStore.getImportValue().getWordCounterEffectMode(), false, false,
                (Function1<CounterEffectMode, Unit>) action -> saveEffectMode(this, action), 12, null)
                .showOrNull(getActivity());
    }
}
