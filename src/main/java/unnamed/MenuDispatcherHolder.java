/*
 * Gives access to a MenuHandlerList through one getter.
 */
package unnamed;

public interface MenuDispatcherHolder {

    MenuHandlerList getMenuDispatcher();
}
