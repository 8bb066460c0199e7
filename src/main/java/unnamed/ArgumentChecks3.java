/*
 * Always throws an IllegalArgumentException whose message is the prefix followed by the four
 * arguments' string forms.
 */
package unnamed;

public final class ArgumentChecks3 {
    public static void throwIllegalArgument(String prefix, Object arg0, Object arg1, Object arg2, Object arg3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(arg0).append(arg1).append(arg2).append(arg3).toString());
    }
}
