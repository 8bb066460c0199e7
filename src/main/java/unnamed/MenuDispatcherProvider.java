/*
 * Gives access to an OptionsMenuDispatcher through a single getter.
 */
package unnamed;

public interface MenuDispatcherProvider {
	OptionsMenuDispatcher getMenuDispatcher();
}
