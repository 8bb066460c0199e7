package unnamed;

/**
 * Supplies a {@link Session}.
 */
public interface SessionProvider {

	/**
	 * @return the session
	 */
	Session getSession();
}
