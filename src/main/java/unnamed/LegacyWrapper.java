/*
 * Wraps an MlKemParameters as a Bouncy Castle AsymmetricKeyParameter; the boolean passed to super
 * marks the key private.
 */
package unnamed;

@Deprecated
public class LegacyWrapper extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public MlKemParameters delegate;

    public LegacyWrapper(boolean z, MlKemParameters mlKemParameters) {
        super(z);
        this.delegate = mlKemParameters;
    }

    public MlKemParameters getDelegate() {
        return this.delegate;
    }
}
