/*
 * Always throws IllegalStateException whose message is part1 followed by part2, e.g. ("code ", 5)
 * gives "code 5".
 */
package unnamed;

public final class ErrorThrower8 {
    public static void fail(final String part1, final int part2) {
        final StringBuilder sb = new StringBuilder(part1);
        sb.append(part2);
        final String msg = sb.toString();
        throw new IllegalStateException(msg);
    }
}
