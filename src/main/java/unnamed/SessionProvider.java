package unnamed;

/**
 * Supplies a {@link SessionComponent}.
 */
public interface SessionProvider {

	/**
	 * @return the session
	 */
	SessionComponent getSession();
}
