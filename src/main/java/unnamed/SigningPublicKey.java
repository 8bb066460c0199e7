/*
 * Marks a PublicKey type and adds no methods of its own.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;

public interface SigningPublicKey extends PublicKey, Key {
}
