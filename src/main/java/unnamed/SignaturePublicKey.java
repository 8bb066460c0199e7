/*
 * Marker type joining PublicKey and Key, with no members of its own.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;

public interface SignaturePublicKey extends PublicKey, Key {}
