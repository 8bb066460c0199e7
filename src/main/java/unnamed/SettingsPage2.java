/*
 * Preference row for the common scroller style. Selecting it opens a dialog listing the
 * ScrollerStyleMode values with the current mode passed in, and picking an entry stores it, pushes
 * it to the style live data and refreshes the row's summary.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsPage2 extends BaseCheckBoxPreferenceFragment {

    public final int titleRes;

    public SettingsPage2() {
        super();
        this.titleRes = StringIds.scrollerStyleTitle;
    }

    @Override
    public int getPreferenceResId() {
        return this.titleRes;
    }

    @Override
    public void onPreferenceSelected() {

        super.onPreferenceSelected();

        DialogBuilder param = new DialogBuilder(Integer.valueOf(StringIds.scrollerStyleDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);

        // The stored mode is read at selection time, so the dialog gets the value current at that
        // moment.
        AppPreferences2 manager = MmkvConfigStore.getThrowValue();

        DialogBuilder.setEnumItemsDefaults(param, ScrollerStyleMode.class, manager.getCommonScrollerStyleMode(), false,
                false, (Function1<ScrollerStyleMode, Unit>) style -> getFallback(this, style), 12, null)
                .showOrNull(getActivity());

    }

    @Override
    public void refreshState() {
        super.refreshState();

        String newValue = MmkvConfigStore.getThrowValue().getCommonScrollerStyleMode().toString();

        // The summary shows the mode's toString text.
        setSummary(newValue);
    }

    public static Unit getFallback(SettingsPage2 settingsPage, ScrollerStyleMode style) {

        style.getClass();

        AppPreferences2 manager = MmkvConfigStore.getThrowValue();

        // The mode is saved before the live data update, so observers that re-read the preferences
        // see the new mode.
        manager.setCommonScrollerStyleMode(style);

        AppPreferences2 current = MmkvConfigStore.getThrowValue();

        LiveDataUtils.update(current.getCommonScrollerStyleLiveData(), style);

        settingsPage.refreshState();

        return Unit.INSTANCE;
    }
}
