package unnamed;

import android.content.Context;
import android.os.Build;

public class ResourceMatcher {
    public static boolean isSamsungPlatform(Context context, String value) {
        // This applies on API 29 exactly.
        if (Build.VERSION.SDK_INT != 29) {
            return false;
        }
        return containsEqual(context, value, ArrayIds.api29Exact);
    }

    public static boolean isPreApi30Match(Context context, String value) {
        // This applies only below API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            return false;
        }
        return containsEqual(context, value, ArrayIds.preApi30Exact);
    }

    public static boolean isApi28Match(Context context, String value) {
        // This applies on API 28 exactly.
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        return containsPrefix(context, value, ArrayIds.api28Prefixes);
    }

    public static boolean isApi28Pair(Context context, String first, String second) {
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        // The pair matches if first is in the case-insensitive list or second starts with a listed
        // prefix. If both checks fail, the result is false.
        if (!containsExact(context, first, ArrayIds.api28IgnoreCase) && !containsPrefix(context, second, ArrayIds.api28SecondPrefixes)) {
            return false;
        }
        return true;
    }

    /**
     * This does an exact, case-sensitive match against string-array resource arrayId. A null value never
     * matches.
     */
    public static boolean containsEqual(Context context, String value, int arrayId) {
        if (value == null) {
            return false;
        }
        // The array is read from resources again on every call.
        String[] stringArray = context.getResources().getStringArray(arrayId);
        for (String entry : stringArray) {
            if (value.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the same as containsEqual, but the comparison ignores case.
     */
    public static boolean containsExact(Context context, String value, int arrayId) {
        if (value == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(arrayId);
        for (String entry : stringArray) {
            if (value.equalsIgnoreCase(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry matches when value begins with it. A null value gives false.
     */
    public static boolean containsPrefix(Context context, String value, int arrayId) {
        if (value == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(arrayId);
        for (String entry : stringArray) {
            if (value.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }
}
