/*
 * Checkbox preference that toggles a stored reminder flag and titles itself with a reminder time
 * computed from the shared provider's timestamp.
 */
package unnamed;

public final class ReminderPreference extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = StringIds.preferenceResId;
    public final boolean enabled;

    public ReminderPreference() {
        enabled = true;
    }

    @Override
    public void refreshSummary() {
        super.refreshSummary();

        // The checkbox is re-read from the store on each refresh, so it shows the persisted value
        // rather than the last click.
        setChecked(MmkvConfigStore.getThrowValue().isActive());

        long snapshotName = SharedAiProvider.SHARED.provide().getTimestamp();
        String relativeTime = RelativeTimeFormatKt.formatRelativeTime(
            WeekCalendar.getWeekStart(snapshotName, null, -1L, 1, null) + 45000000L,
            ContentItem.COMMON,
            true,
            true
        );
        setTitle(Strings3.formatWithDefaultFlags(StringIds.reminderSummary, relativeTime, false, false, 6, null));
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The flag is written before refreshSummary runs, so the checkbox and title are rebuilt
        // from the new value.
        MmkvConfigStore.getThrowValue().setValue(!isChecked());
        refreshSummary();
    }
}
