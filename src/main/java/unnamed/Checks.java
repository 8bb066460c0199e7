/*
 * checkLength always throws IllegalArgumentException. Its message joins length and typeDomain with
 * no separator, so 12 and 3 give "Length too large: 123".
 */
package unnamed;

public final class Checks {
    public static void checkLength(int length, int typeDomain) {
        String message = "Length too large: " + length + typeDomain;
        throw new IllegalArgumentException(message);
    }
}
