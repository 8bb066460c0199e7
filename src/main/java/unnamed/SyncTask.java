package unnamed;

import kotlin.Unit;

public final class SyncTask extends BaseCheckBoxPreferenceFragment {

    public final int priority;

    public SyncTask() {
        this.priority = ResourceIds10.syncPreferenceTitle;
    }

    @Override
    public int getTitleRes() {
        return priority;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();

        DialogBuilder.newInstance(
                new DialogBuilder(
                        Integer.valueOf(ResourceIds10.sessionPickerTitle),
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        -2, 3, null
                ),
                SessionRequest.class,
                MmkvConfigStore.getThrowValue().getSessionMode(),
                false,
                false,
                session -> startSession(this, session),
                4, null
        ).showOrNull(getActivity());
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();

        long time = System.currentTimeMillis();

        setSummary(StringFormatUtil.formatWithPrefixOrDefault(
                ResourceIds10.lastSyncSummary,
                TimeFormatter.formatDate(time, FormatStyle.COMMON),
                false, false, 6, null
        ));
    }

    public static Unit startSession(SyncTask task, SessionRequest session) {
        task.runSync(session);
        return Unit.INSTANCE;
    }

    public static Unit applySessionData(SessionRequest session, SyncTask task, SessionData sessionData) {
        MmkvConfigStore.getThrowValue().onSessionRequest(session);
        MmkvConfigStore.getThrowValue().onSessionData(sessionData);

        task.onDestroyHook();
        MmkvConfigStore.getThrowValue().getSettings().commit();

        return Unit.INSTANCE;
    }

    public final void runSync(SessionRequest session) {
        final long time = System.currentTimeMillis();

        DialogBuilder.newInstance(
                new DialogBuilder(
                        Integer.valueOf(ResourceIds10.sessionDataPickerTitle),
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null,
                        -2, 3, null
                ),
                SessionData.class,
                MmkvConfigStore.getThrowValue().getSessionDataSource(),
                false,
                false,
                sessionData -> applySessionData(session, this, sessionData),
                4, null
        ).mapOptions(
                sessionData -> buildResult(session, time, sessionData)
        ).showOrNull(getActivity());
    }

    public static Object buildResult(SessionRequest session, long time, Object sessionData) {
        SessionData typedSessionData = (SessionData) sessionData;

        return ZonedTimeFormatter.formatDate(time, typedSessionData.resolveZone(session.getZoneId()));
    }

}
