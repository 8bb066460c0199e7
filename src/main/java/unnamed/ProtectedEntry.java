/*
 * KeyStore protection parameter carrying a PIN policy and protection spec.
 */
package unnamed;

import java.security.KeyStore;

public class ProtectedEntry implements KeyStore.ProtectionParameter {
    public PinPolicy secret;
    public ProtectionSpec protection;
}
