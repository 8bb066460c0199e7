/*
 * Throws an IllegalStateException whose message concatenates a prefix with three values' string
 * forms.
 */
package unnamed;

public final class StateFailure {

    public static void raise(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }
}
