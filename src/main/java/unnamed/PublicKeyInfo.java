/*
 * Holds a public key's algorithm id, curve, encoding, compression flag and raw bytes, and builds a
 * key spec from the id and bytes when asked. The constructor copies the byte array, so later
 * changes to the caller's array do not reach this object.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public class PublicKeyInfo {
    public final AlgorithmId2 algorithmId;
    public final tb6 curve;
    public final c19 encoding;
    public final boolean compressed;
    public final byte[] keyBytes;

    public PublicKeyInfo(AlgorithmId2 algorithmId, tb6 curve, c19 encoding, boolean compressed, byte[] keyBytes) {
        this.algorithmId = algorithmId;
        this.curve = curve;
        this.encoding = encoding;
        this.compressed = compressed;
        this.keyBytes = Arrays.copyOf(keyBytes, keyBytes.length);
    }

    public c19 getEncoding() {
        return encoding;
    }

    public tb6 getCurve() {
        return curve;
    }

    /**
     * Converts through getKeySpec. The checked key-factory exceptions go to ExceptionRethrower,
     * and the null return is reached only if that call returns normally.
     */
    @Deprecated
    public PublicKey getPublicKey() {
        try {
            return getKeySpec().toPublicKey();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            ExceptionRethrower.rethrow(e);
            return null;
        }
    }

    public KeySpec2 getKeySpec() {
        // Builds a new spec on every call, and curve, encoding and compressed are not passed to
        // it.
        return KeyFactories.create(algorithmId, keyBytes);
    }
}
