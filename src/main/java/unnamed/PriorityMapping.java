/*
 * Maps Priority constants to integer codes and back through two static tables. The reverse
 * SparseArray is built from the HashMap at class load, so the two always hold the same three
 * pairs.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();
    public static SparseArray<Priority> valueToPriority = new SparseArray<>();
    static {
        priorityToValue.put(Priority.DEFAULT,  0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST,  2);

        for (Priority priority : priorityToValue.keySet()) {
            // SparseArray.append does a normal insert when a key is not the largest so far, so the
            // HashMap's iteration order does not change the result.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        if (value != null) {
            return value;
        } else {
            LogUtils.warn("PriorityMapping is missing known Priority value ", priority);
            // An unmapped priority, including null, is logged and encoded as 0, the same code as
            // DEFAULT.
            return 0;
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);
        if (priority != null) {
            return priority;
        } else {
            ValueLog.log("Unknown Priority for value ", value);
            // An unknown code returns null, so callers must handle a missing Priority.
            return null;
        }
    }
}
