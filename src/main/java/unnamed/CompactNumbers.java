/*
 * Formats long values as short strings with a power-of-thousand suffix, and wraps the platform
 * file-size formatter with the app context. The suffix thresholds live in a TreeMap that is built
 * lazily without synchronization on first use. The map's floorEntry picks the largest threshold
 * not above the value.
 */
package unnamed;

import android.text.format.Formatter;

import core.kit.CoreApp;

import java.util.Map;
import java.util.TreeMap;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CompactNumbers {
    public static final kotlin.Lazy suffixMap = LazyKt.lazy(LazyThreadSafetyMode.NONE, CompactNumbers::createSuffixMap);

    public static TreeMap<Long, String> createSuffixMap() {
        TreeMap<Long, String> map = new TreeMap<>();
        map.put(1000L, "K");
        map.put(1000000L, "M");
        map.put(1000000000L, "G");
        map.put(1000000000000L, "T");
        map.put(1000000000000000L, "P");
        map.put(1000000000000000000L, "E");

        return map;
    }

    public static TreeMap<Long, String> getSuffixMap() {
        return (TreeMap<Long, String>) suffixMap.getValue();
    }

    public static String formatCompact(long value) {
        // Long.MIN_VALUE has no positive counterpart, so it is moved to -Long.MAX_VALUE before the
        // sign is split off.
        if (value == Long.MIN_VALUE) return formatCompact(-Long.MAX_VALUE);
        if (value < 0) return "-" + formatCompact(-value);
        if (value < 1000) return String.valueOf(value); //deal with easy case

        Map.Entry<Long, String> e = getSuffixMap().floorEntry(value);

        long divideBy;
        String suffix;

        if (e != null) {
            divideBy = e.getKey();
            suffix = e.getValue();
        } else {
            divideBy = 1000;
            suffix = "K";
        }

        // For example, 1234 with divideBy 1000 gives 12, and 123456 gives 1234.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is kept only when the number part is below 10 and its tenth is nonzero. So
        // 1200 becomes 1.2K, 1000 becomes 1K rather than 1.0K, and 123456 becomes 123K.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);

        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static String formatFileSize(long size) {
        return Formatter.formatFileSize(CoreApp.Companion.getContext(), size);
    }

}
