// Stand-in for the app's ad service: an ad network's adapter, found in a registry by its type.
package unnamed;

public interface ContextBoundComponent {
    String getType();
}
