/*
 * Session4 implementation that creates three fixed components at construction and returns the same
 * instances from its getters; getId returns the static VERSION string, and close does nothing.
 */
package unnamed;

public class ComponentRegistry5 implements Session4 {
	public static String VERSION = "2.0.99";
	public final Channel2 primaryComponent = new NopLoggerFactory();
	public final EntryRegistry secondaryComponent = new LookupRegistry();
	public final Connection tertiaryComponent = new DefaultPolicy();

	@Override
	public Connection getConnection() {
		return tertiaryComponent;
	}

	@Override
	public Channel2 getChannel() {
		return primaryComponent;
	}

	@Override
	public String getId() {
		return VERSION;
	}

	@Override
	public void close() {

	}
}
