/*
 * Holds the default HTTP scheme name as a constant. Instances carry no state.
 */
package unnamed;

import java.io.Serializable;

public final class HttpDefaults implements Cloneable, Serializable {
	private static final long serialVersionUID = -7529410654042457626L;

	/**
	 * The scheme name for HTTP.
	 */
	public final static String DEFAULT_SCHEME_NAME = "http";

}
