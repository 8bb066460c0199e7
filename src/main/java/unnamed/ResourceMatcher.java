package unnamed;

import android.content.Context;
import android.os.Build;

public class ResourceMatcher {
    public static boolean isSamsungPlatform(Context context, String str) {
        // This applies on API 29 exactly.
        if (Build.VERSION.SDK_INT != 29) {
            return false;
        }
        return containsEqual(context, str, ArrayIds.api29Exact);
    }

    public static boolean isPreApi30Match(Context context, String str) {
        // This applies only below API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            return false;
        }
        return containsEqual(context, str, ArrayIds.preApi30Exact);
    }

    public static boolean isApi28Match(Context context, String str) {
        // This applies on API 28 exactly.
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        return containsPrefix(context, str, ArrayIds.api28Prefixes);
    }

    public static boolean isApi28Pair(Context context, String str, String str2) {
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        // The pair matches if str is in the case-insensitive list or str2 starts with a listed
        // prefix. If both checks fail, the result is false.
        if (!containsExact(context, str, ArrayIds.api28IgnoreCase) && !containsPrefix(context, str2, ArrayIds.api28SecondPrefixes)) {
            return false;
        }
        return true;
    }

    /**
     * This does an exact, case-sensitive match against string-array resource i. A null str never
     * matches.
     */
    public static boolean containsEqual(Context context, String str, int i) {
        if (str == null) {
            return false;
        }
        // The array is read from resources again on every call.
        String[] stringArray = context.getResources().getStringArray(i);
        for (String str2 : stringArray) {
            if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the same as containsEqual, but the comparison ignores case.
     */
    public static boolean containsExact(Context context, String str, int i) {
        if (str == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(i);
        for (String str2 : stringArray) {
            if (str.equalsIgnoreCase(str2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry matches when str begins with it. A null str gives false.
     */
    public static boolean containsPrefix(Context context, String str, int i) {
        if (str == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(i);
        for (String str2 : stringArray) {
            if (str.startsWith(str2)) {
                return true;
            }
        }
        return false;
    }
}
