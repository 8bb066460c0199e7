/*
 * Key factory that turns decoded PrivateKeyInfo and SubjectPublicKeyInfo structures into
 * PrivateKeyWrapper and f90 keys, and exports them back as PKCS#8 or X.509 key specs. The set of
 * accepted algorithm identifiers is built once in the static block and handed to lk0 by the
 * constructor.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PqcKeyFactorySpi
        extends lk0 {
    @Override
    public PrivateKey for__4(
            PrivateKeyInfo keyInfo)
            throws IOException {
        return new PrivateKeyWrapper(keyInfo);
    }

    @Override
    public PublicKey new__3(
            SubjectPublicKeyInfo keyInfo) {
        return new f90(keyInfo);
    }

    @Override
    public final KeySpec engineGetKeySpec(
            Key key,
            Class spec)
            throws InvalidKeySpecException {
        // A private key yields only PKCS8EncodedKeySpec or a subtype, and a public key only
        // X509EncodedKeySpec or a subtype. A matching key with any other spec falls through to
        // Errors.throwInvalidKeySpec, and an unrecognized key type throws at once.
        if (key instanceof PrivateKeyWrapper) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof f90) {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }

        Errors.throwInvalidKeySpec("unknown key specification: ", spec);
        return null;
    }

    @Override
    public final Key engineTranslateKey(
            Key key) {
        // A key of either supported type is returned as the same instance, without conversion.
        if (key instanceof PrivateKeyWrapper) {
            return (PrivateKeyWrapper) key;
        } else if (key instanceof f90) {
            return (f90) key;
        }

        SneakyThrow2.throwInvalidKey("unsupported key type");
        return null;
    }

    /**
     * The static block fills this with twelve q80 constants before any constructor runs.
     */
    public static final Set<r> supportedOids;

    static {
        supportedOids = new HashSet<>();
        supportedOids.add(q80.d6);
        supportedOids.add(q80.e6);
        supportedOids.add(q80.f6);
        supportedOids.add(q80.g6);
        supportedOids.add(q80.h6);
        supportedOids.add(q80.i6);
        supportedOids.add(q80.j6);
        supportedOids.add(q80.k6);
        supportedOids.add(q80.l6);
        supportedOids.add(q80.m6);
        supportedOids.add(q80.n6);
        supportedOids.add(q80.o6);
    }

    public PqcKeyFactorySpi() {
        super(supportedOids);
    }
}
