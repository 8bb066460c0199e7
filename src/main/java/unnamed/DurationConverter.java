/*
 * Reads a TimeSource's millisecond count and turns it into a double count of milliseconds through
 * Duration2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.time.DurationUnit;

public final class DurationConverter {
    public static final double toMillis(@NotNull TimeSource timeSource) {
        return Duration2.toDouble(timeSource.getTimeMillis(), DurationUnit.MILLISECONDS);
    }
}
