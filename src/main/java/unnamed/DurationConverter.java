package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.time.DurationUnit;

public final class DurationConverter {
    public static final double toMillis(@NotNull TimeSource $this$toMillis) {
        return Duration2.toDouble($this$toMillis.getTimeMillis(), DurationUnit.MILLISECONDS);
    }
}
