// Stand-in for the app's ad service: the Unity Ads network's entry in its registry of ad networks
// (TypeRegistry2), found by the network's type.
package unnamed;

public final class UnityNetworkEntry implements ContextBoundComponent {
    @Override
    public String getType() {
        return "unity";
    }
}
