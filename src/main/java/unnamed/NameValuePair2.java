package unnamed;

public interface NameValuePair2 {

	/**
	 * Returns the name.
	 *
	 * @return String name The name
	 */
	String getName();

	/**
	 * Returns the value.
	 *
	 * @return String value The current value.
	 */
	String getValue();

}
