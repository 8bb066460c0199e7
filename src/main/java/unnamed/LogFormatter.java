/*
 * Writes task log lines to a fine-level logger and rounds nanosecond durations to the nearest
 * whole unit.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class LogFormatter {
    public static final void log(ScheduledTask scheduledTask, TaskContext graphResolver, String note) {
        LogFormatter.logDetailed(scheduledTask, graphResolver, note);
    }

    public static final String formatNanos(long nanos) {
        // Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero.
        // Example: 1_500_000 ns falls in the millisecond band, so (1_500_000 + 500_000) /
        // 1_000_000 = 2; -2_000 ns falls in the microsecond band, so (-2_000 - 500) / 1_000 = -2.
        String s = nanos <= -999500000L ? (nanos - 500000000L) / 1000000000L + "" : (nanos <= -999500L ? (nanos - 500000L) / 1000000L + "" : (nanos <= 0L ? (nanos - 500L) / 1000L + "" : (nanos < 999500L ? (nanos + 500L) / 1000L + "" : (nanos < 999500000L ? (nanos + 500000L) / 1000000L + "" : (nanos + 500000000L) / 1000000000L + ""))));
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        return String.format("", Arrays.copyOf(new Object[]{s}, 1));
    }

    public static final void logDetailed(ScheduledTask scheduledTask, TaskContext graphResolver, String note) {
        Logger logger = LoggerHolder.INSTANCE.getLogger();
        String s = graphResolver.describe();
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // The line joins the context's description, the formatted note and the task name, in that
        // order.
        logger.fine((s + " " + String.format("", Arrays.copyOf(new Object[]{note}, 1)) + ": " + scheduledTask.getName()));
    }
}
