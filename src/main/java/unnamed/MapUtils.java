/*
 * Helpers for map code: a capacity estimate for a hash table, shared functions that pick an
 * entry's key or value, and equals and toString that follow the java.util.Map contract.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {

    public enum MapEntryFunction implements Mapper5<Map.Entry<?, ?>, Object> {
        KEY {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getKey();
            }
        },
        VALUE {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getValue();
            }
        }
    }

    /**
     * Sizes below 3 go through checkNonNegative and get one extra slot (2 → 3). Larger sizes are
     * divided by 0.75, the default HashMap load factor, and rounded up (12 → 16, 100 → 134). From
     * 2^30 on, Integer.MAX_VALUE is returned.
     */
    public static int capacityForSize(int expectedSize) {
        if (expectedSize < 3) {
            Preconditions8.checkNonNegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        } else if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static <V> Mapper5<Map.Entry<?, V>, V> valueFunction() {
        // Reuses the shared VALUE constant through an unchecked cast, so no object is created per
        // call.
        return (Mapper5<Map.Entry<?, V>, V>) (Mapper5) MapEntryFunction.VALUE;
    }

    public static boolean mapEquals(Map<?, ?> self, Object object) {
        if (self == object) {
            return true;
        }
        if (object instanceof Map) {
            // Compares entry sets, so maps of different classes that hold the same entries are
            // equal.
            return self.entrySet().equals(((Map) object).entrySet());
        }
        return false;
    }

    public static String mapToString(Map<?, ?> m) {
        StringBuilder sb = Strings4.newBuilder(m.size());
        sb.append('{');
        boolean first = true;
        // Output looks like "{a=1, b=2}"; an empty map gives "{}", and ", " goes only between
        // entries.
        for (Map.Entry<?, ?> entry : m.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }
}
