package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeUnitConverter {

    /**
     * TimeUnit.convert truncates toward zero and saturates at the Long limits, e.g. 1500 ms to
     * seconds gives 1.
     */
    public static final long convertLongUnits(long value, r63 sourceUnit, r63 targetUnit) {
        TimeUnit sourceTimeUnit = sourceUnit.try__3();
        TimeUnit targetTimeUnit = targetUnit.try__3();
        return targetTimeUnit.convert(value, sourceTimeUnit);
    }

    public static final long convertUnits(long value, r63 sourceUnit, r63 targetUnit) {
        TimeUnit sourceTimeUnit = sourceUnit.try__3();
        TimeUnit targetTimeUnit = targetUnit.try__3();
        return targetTimeUnit.convert(value, sourceTimeUnit);
    }

    public static final double convertDoubleUnits(double value, r63 sourceUnit, r63 targetUnit) {
        TimeUnit targetTimeUnit = targetUnit.try__3();
        TimeUnit sourceTimeUnit = sourceUnit.try__3();
        // Target units in one source unit, e.g. 1000 for seconds to milliseconds, so 2.5 s becomes
        // 2500.0.
        long sourceInTarget = targetTimeUnit.convert(1L, sourceTimeUnit);
        double sourceInTargetValue = (double) sourceInTarget;
        if (sourceInTargetValue > (double) 0) {
            return value * sourceInTargetValue;
        } else {
            TimeUnit sourceFallback = sourceUnit.try__3();
            TimeUnit targetFallback = targetUnit.try__3();
            // Source is finer, so the first factor truncated to 0; divide instead, e.g. 1500.0 ms
            // / 1000 = 1.5 s.
            long targetInSource = sourceFallback.convert(1L, targetFallback);
            return value / (double) targetInSource;
        }
    }

}
