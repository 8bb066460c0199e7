/*
 * Converts time values between Kotlin duration units by mapping each one to
 * java.util.concurrent.TimeUnit. The two long methods behave the same, with the truncation and
 * saturation of TimeUnit.convert. The double method scales by a whole-unit factor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;

public class TimeUnitConverter {

    public static final long convertLongUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        TimeUnit sourceTimeUnit = sourceUnit.getTimeUnit$kotlin_stdlib();
        TimeUnit targetTimeUnit = targetUnit.getTimeUnit$kotlin_stdlib();
        return targetTimeUnit.convert(value, sourceTimeUnit);
    }

    public static final long convertUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        TimeUnit sourceTimeUnit = sourceUnit.getTimeUnit$kotlin_stdlib();
        TimeUnit targetTimeUnit = targetUnit.getTimeUnit$kotlin_stdlib();
        return targetTimeUnit.convert(value, sourceTimeUnit);
    }

    public static final double convertDoubleUnits(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        TimeUnit targetTimeUnit = targetUnit.getTimeUnit$kotlin_stdlib();
        TimeUnit sourceTimeUnit = sourceUnit.getTimeUnit$kotlin_stdlib();
        // Finds how many target units make one source unit. A positive result means the target is
        // finer: seconds to milliseconds gives 1000, so 1.5 s becomes 1500.0.
        long sourceInTarget = targetTimeUnit.convert(1L, sourceTimeUnit);
        double sourceInTargetValue = (double) sourceInTarget;
        if (sourceInTargetValue > (double) 0) {
            return value * sourceInTargetValue;
        } else {
            TimeUnit sourceFallback = sourceUnit.getTimeUnit$kotlin_stdlib();
            TimeUnit targetFallback = targetUnit.getTimeUnit$kotlin_stdlib();
            long targetInSource = sourceFallback.convert(1L, targetFallback);
            return value / (double) targetInSource;
        }
    }

}
