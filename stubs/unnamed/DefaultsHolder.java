// Stand-in for the app's ad service: its default registry of ad network adapters, which holds
// none.
package unnamed;

public final class DefaultsHolder extends ComponentRegistry4 {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
}
