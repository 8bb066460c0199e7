/*
 * Builds its parent callback with a new HttpServerFactory and adds nothing of its own.
 */
package unnamed;

public final class WrappedDefaultHandler extends NetworkStateCallback {

    public WrappedDefaultHandler() {
        super(new HttpServerFactory());
    }
}
