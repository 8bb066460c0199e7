package unnamed;

import java.security.KeyStore;

/**
 * Parameters used to protect keys in the keystore.
 *
 * This can be used in {@code KeyStore.setEntry} etc.
 */
public class KeyProtection implements KeyStore.ProtectionParameter {
    public TouchPolicy touchPolicy;
    public PinPolicy pinPolicy;
}
