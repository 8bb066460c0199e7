/*
 * Throws IllegalArgumentException whose message joins message, value and extra with no separators.
 */
package unnamed;

public final class PreconditionsKt {
	public static final void failArgument(String message, int value, Object extra) {
		throw new IllegalArgumentException(new StringBuilder(message).append(value).append(extra).toString());
	}
}
