package unnamed;

public final class Defaults4 {
	public static final int DEFAULT_VALUE;

	static {
		// DEFAULT_VALUE is set in a static block, so it is not a compile-time constant; reading it
		// initializes the class.
		DEFAULT_VALUE = 0;
		// touches the class loader while the class is initialized
		Defaults4.class.getClassLoader();
	}
}
