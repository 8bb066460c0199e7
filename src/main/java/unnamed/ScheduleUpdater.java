package unnamed;

import android.content.Context;

/**
 * Applies the stored night mode (AppConfig's appNightMode) to AppCompatDelegate through the
 * mode's controller: DAY forces light, NIGHT forces dark, SCHEDULE is dark inside the stored hours.
 */
public final class ScheduleUpdater {
    public static final ScheduleUpdater INSTANCE = new ScheduleUpdater();

    /**
     * A positive delay applies the mode that is stored when the delay has passed. Returns whether
     * the night mode was (or will be) changed.
     */
    public final boolean update(Context context, Long delayMillis) {
        if (delayMillis != null && delayMillis > 0) {
            MainThreadPoster.mainHandler.postDelayed(() -> update(context, null), delayMillis);
            return true;
        }
        NightMode mode = MmkvConfigStore.getPublicValue().getAppNightMode();
        NightModeController controller = mode == NightMode.NIGHT ? new ZeroOneSwitch()
                : mode == NightMode.SCHEDULE ? new ThrottledRefreshPolicy() : new NoOpIntegerSelector();
        controller.attach(mode);
        // 1: the choice has just changed, so the controller applies it at once.
        return controller.isNightModeSupported(1);
    }

    /** Bit 2 of mask means delayMillis was not given. */
    public static boolean update(ScheduleUpdater updater, Context context, Long delayMillis, int mask, Object marker) {
        return updater.update(context, (mask & 2) != 0 ? null : delayMillis);
    }
}
