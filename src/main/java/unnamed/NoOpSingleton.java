/*
 * Provides one shared instance of ComponentRegistry4 with no added members.
 */
package unnamed;

public final class NoOpSingleton extends ComponentRegistry4 {

	public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
