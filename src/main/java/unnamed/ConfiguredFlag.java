/*
 * A FlagSource whose enabled state goes to the superclass, and which also carries a
 * DilithiumParameters value read back through getPolicy.
 */
package unnamed;

public class ConfiguredFlag extends FlagSource {
    public final DilithiumParameters policy;

    public ConfiguredFlag(boolean enabled, DilithiumParameters policy) {
        super(enabled);
        this.policy = policy;
    }

    public DilithiumParameters getPolicy() {
        return this.policy;
    }
}
