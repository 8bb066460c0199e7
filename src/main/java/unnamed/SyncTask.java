/*
 * Checkbox preference whose selection opens two chained pickers: the first picks a DateMode, and
 * picking one opens the second, for a DateConcatMode. The second picker labels each option with
 * one captured time, formatted by that mode pair. Picking an option stores both values in the
 * config store, refreshes the summary and commits. refreshState rebuilds the summary from the
 * current time each time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncTask extends BaseCheckBoxPreferenceFragment {

    public final int priority;

    public SyncTask() {
        // The preference title id is kept in the field named priority and returned by
        // getPreferenceResId.
        this.priority = ResourceIds10.syncPreferenceTitle;
    }

    @Override
    public int getPreferenceResId() {
        return priority;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();

        // The picker opens on the stored DateMode, and picking an item passes it to startSession,
        // which opens the second picker.
        DialogBuilder.setEnumItemsDefaults(
                new DialogBuilder(
                        Integer.valueOf(ResourceIds10.sessionPickerTitle),
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        -2, 3, null
                ),
                DateMode.class,
                MmkvConfigStore.getThrowValue().getDateMode(),
                false,
                false,
                (Function1<DateMode, Unit>) session -> startSession(this, session),
                4, null
        ).showOrNull(getActivity());
    }

    @Override
    public void refreshState() {
        super.refreshState();

        // Only the current time is formatted, so the summary shows when the refresh happened.
        long time = System.currentTimeMillis();

        setSummary(StringFormatUtil.formatWithPrefixChecked$default(
                ResourceIds10.lastSyncSummary,
                RelativeTimeFormatKt.formatDate(time, DatePlace.COMMON),
                false, false, 6, null
        ));
    }

    public static Unit startSession(SyncTask task, DateMode session) {
        task.runSync(session);
        return Unit.INSTANCE;
    }

    public static Unit applySessionData(DateMode session, SyncTask task, DateConcatMode sessionData) {
        // The commit runs only after both writes and the refresh, so the two modes are persisted
        // together.
        MmkvConfigStore.getThrowValue().setDateMode(session);
        MmkvConfigStore.getThrowValue().setDateConcatMode(sessionData);

        task.refreshState();
        MmkvConfigStore.getThrowValue().get().getMmkv().commit();

        return Unit.INSTANCE;
    }

    public final void runSync(DateMode session) {
        // Captured once so that every option label in the picker shows the same instant.
        final long time = System.currentTimeMillis();

        DialogBuilder.setEnumItemsDefaults(
                new DialogBuilder(
                        Integer.valueOf(ResourceIds10.sessionDataPickerTitle),
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        -2, 3, null
                ),
                DateConcatMode.class,
                MmkvConfigStore.getThrowValue().getDateConcatMode(),
                false,
                false,
                (Function1<DateConcatMode, Unit>) sessionData -> applySessionData(session, this, sessionData),
                4, null
        ).mapOptions(
                sessionData -> buildResult(session, time, sessionData)
        ).showOrNull(getActivity());
    }

    /**
     * The cast relies on the options coming from the DateConcatMode enum the picker was built
     * from; each one localizes the chosen DateMode's skeleton, and that pattern formats the
     * captured time.
     */
    public static Object buildResult(DateMode session, long time, Object sessionData) {
        DateConcatMode typedSessionData = (DateConcatMode) sessionData;

        return NumberFormats.formatDate(time, typedSessionData.localize(session.getSkeleton()));
    }

}
