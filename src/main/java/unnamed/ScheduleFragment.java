/*
 * A preference entry for choosing the app night mode. refreshState shows the stored mode as the
 * title and shows the schedule preference only for SCHEDULE. Selecting the entry opens a
 * single-choice dialog over all NightMode values with the stored one preselected. A choice saves
 * the mode, refreshes the screen and asks ScheduleUpdater to update for the activity.
 */
package unnamed;

import androidx.preference.Preference;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleFragment extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = StringIds.scheduleModeTitle;
    public final kotlin.Lazy preferenceLazy;

    public ScheduleFragment() {
        Function0 initializer = () -> createPreference(this);
        // The schedule preference is looked up on first use. The NONE mode takes no lock, so reads
        // must stay on one thread.
        preferenceLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, initializer);
    }

    public static Preference createPreference(ScheduleFragment fragment) {
        return fragment.findPreferenceById(StringIds.scheduleSettingsKey);
    }

    /**
     * The index is a position in the list built from NightMode.values(), so it maps back to the
     * chosen mode.
     */
    public static Unit onScheduleSelected(List list, ScheduleFragment fragment, int index) {
        MmkvConfigStore.getPublicValue().setAppNightMode((NightMode) list.get(index));
        fragment.refreshState();
        ScheduleUpdater.update(ScheduleUpdater.INSTANCE, fragment.getActivity(), null, 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        NightMode mode = MmkvConfigStore.getPublicValue().getAppNightMode();
        setTitle(mode.toString());
        getPreference2().setVisible(mode == NightMode.SCHEDULE);
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        List list = kotlin.collections.ArraysKt.asList(NightMode.values());
        int selectedIndex = list.indexOf(MmkvConfigStore.getPublicValue().getAppNightMode());
        DialogBuilder.setSingleChoiceDefaults(new DialogBuilder(Integer.valueOf(StringIds.scheduleModeDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), list, selectedIndex, false, false,
                (kotlin.jvm.functions.Function1<Integer, Unit>) index -> onScheduleSelected(list, this, index), 4, null).showOrNull(getActivity());
    }

    public final Preference getPreference2() {
        return (Preference) preferenceLazy.getValue();
    }

    @Override
    public int getPreferenceResId() {
        return titleResId;
    }
}
