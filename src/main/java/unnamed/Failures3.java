package unnamed;

public final class Failures3 {
	
	/**
	 * Always throws IllegalStateException, so code after a call never runs.
	 */
	public static void fail() {
		throw new IllegalStateException();
	}

	/**
	 * Throws IllegalStateException with the message followed by the value.
	 */
	public static void fail(String message, Object value) {
		throw new IllegalStateException(message + value);
	}
	
}
