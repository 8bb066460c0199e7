/*
 * Handles reminder interval changes. Each accepted change stores the hours as milliseconds in the
 * config store's reminder data and notifies the parent fragment if it implements ReminderParent.
 * applyHours must first get the requested minutes from DataQuota, while onHoursChanged releases
 * the previous hours.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ReminderIntervalFragment extends BindingFragment implements SizeReporter {
    private static final long HOUR_MS = 3600000L;

    @Override
    public boolean applyHours(int requestedMinutes, int requestedHours) {
        final DataQuota quota = DataQuota.INSTANCE;
        // If the quota refuses, nothing is stored and false is returned.
        if (!quota.tryConsume(requestedMinutes)) {
            return false;
        }
        final BuiltInKeyProvider buildReminderData = MmkvConfigStore.getReturnValue().doNothing();
        // The multiplication is done in long because HOUR_MS is long, so 48 hours gives 172800000.
        buildReminderData.setDurationMillis(requestedHours * HOUR_MS);
        final ReminderParent data = getParentListener();
        if (data != null) {
            data.onRemindersChanged();
        }
        return true;
    }

    @Override
    public void onHoursChanged(int previousHours, int updatedHours) {
        // Ignored unless both the old and the new count are positive.
        if (updatedHours <= 0 || previousHours <= 0) {
            return;
        }
        final DataQuota quota = DataQuota.INSTANCE;
        quota.release(previousHours);
        final BuiltInKeyProvider buildReminderData = MmkvConfigStore.getReturnValue().doNothing();
        buildReminderData.setDurationMillis(updatedHours * HOUR_MS);
        final ReminderParent data = getParentListener();
        if (data != null) {
            data.onRemindersChanged();
        }
    }

    /**
     * Returns null when there is no fragment or its parent is not a ReminderParent.
     */
    public final ReminderParent getParentListener() {
        final Fragment listenerParent = getFragment();
        Fragment targetFragment = null;
        if (listenerParent != null) {
            targetFragment = listenerParent.getParentFragment();
        }
        if (targetFragment instanceof ReminderParent) {
            return (ReminderParent) targetFragment;
        }
        return null;
    }
}
