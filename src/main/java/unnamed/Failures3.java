package unnamed;

public final class Failures3 {
	
	/**
	 * Always throws IllegalStateException, so code after a call never runs.
	 */
	public static void fail() {
		throw new IllegalStateException();
	}
	
}
