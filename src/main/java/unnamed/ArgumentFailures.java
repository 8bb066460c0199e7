/*
 * Builds a message by appending str, i, obj and i2 in that order, then always throws
 * IllegalArgumentException.
 */
package unnamed;

public final class ArgumentFailures {
    public static void throwIllegalArgument(String str, int i, Object obj, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }
}
