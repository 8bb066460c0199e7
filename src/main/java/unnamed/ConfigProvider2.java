package unnamed;

/**
 * Implementers must supply both the AuthCredentials members and a Config.
 */
public interface ConfigProvider2 extends AuthCredentials {
	/**
	 * @return The config associated with this object
	 */
	Config getConfig();
}
