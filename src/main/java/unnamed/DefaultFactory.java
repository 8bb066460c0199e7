/*
 * ConnectivityWatcher built with a new WebDavServerFactory, adding no behavior.
 */
package unnamed;

public final class DefaultFactory extends ConnectivityWatcher {
    public DefaultFactory() {
        super(new WebDavServerFactory());
    }
}
