/*
 * Builds a message from three values, with capacity sizing the builder, and throws it as
 * IllegalStateException.
 */
package unnamed;

public final class IllegalStateThrower2 {

	public static void throwState(int capacity, Object arg1, int arg2, Object arg3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(arg1).append(arg2).append(arg3);
        throw new IllegalStateException(sb.toString());
	}
}
