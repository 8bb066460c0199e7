/*
 * Key factory for the twelve parameter sets listed in KeyOids, which are handed to BaseKeyFactory.
 * Encoded key info is wrapped as Pkcs8PrivateKey2 or X509PublicKey2, and those two types are the
 * only keys it exports as specs or accepts for translation.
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

public class KeyFactorySpi extends BaseKeyFactory {

    public static final Set<AlgorithmId> supportedKeyOids = new HashSet<>();

    static
    {
        supportedKeyOids.add(KeyOids.PARAMETER_SET_1);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_2);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_3);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_4);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_5);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_6);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_7);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_8);

        supportedKeyOids.add(KeyOids.PARAMETER_SET_9);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_10);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_11);
        supportedKeyOids.add(KeyOids.PARAMETER_SET_12);
    }

    public KeyFactorySpi() {
        super(supportedKeyOids);
    }
    @Override
    public final KeySpec engineGetKeySpec(Key key, Class spec) throws InvalidKeySpecException
    {
        // Its own private keys export only as PKCS#8 and its own public keys only as X.509; any
        // other key class throws. A known key with another spec class falls through to the error
        // report below.
        if (key instanceof Pkcs8PrivateKey2)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof X509PublicKey2)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }

        // Reached for a supported key with an unsupported spec class; null is returned if the
        // reporter returns.
        SpecErrorReporter.reportError("unknown key specification: ", spec);
        return null;
    }
    @Override
    public final Key engineTranslateKey(Key key)
    {
        // Keys of this factory's own types are returned unchanged; anything else is reported as
        // unsupported.
        if (key instanceof Pkcs8PrivateKey2)
        {
            return key;
        }

        else if (key instanceof X509PublicKey2)
        {
            return key;
        }

        TypeErrorReporter.reportError("unsupported key type");
        return null;
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
        // Builds the private key from parsed PKCS#8 key info; generatePublic does the same for
        // X.509 subject key info.
        return new Pkcs8PrivateKey2(keyInfo);
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) {
        return new X509PublicKey2(keyInfo);
    }
}
