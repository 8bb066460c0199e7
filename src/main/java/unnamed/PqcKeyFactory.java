/*
 * Key factory restricted to the twelve parameter-set OIDs gathered in supportedOids, which the
 * constructor hands to BaseKeyFactory. Encoded key info becomes a BcPrivateKey or a PublicKeyImpl.
 * engineGetKeySpec exports those two types back as PKCS#8 or X.509 encoded specs, and
 * engineTranslateKey accepts only the same two types and returns them unchanged.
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

public class PqcKeyFactory
    extends BaseKeyFactory
{
    /**
     * This single mutable set is filled once by the static block below, and every instance passes
     * the same set to its superclass.
     */
    public static final Set<ObjectId> supportedOids= new HashSet<>();

    static
    {
        supportedOids.add(PqcOids.PARAMETER_SET_1);
        supportedOids.add(PqcOids.PARAMETER_SET_2);
        supportedOids.add(PqcOids.PARAMETER_SET_3);
        supportedOids.add(PqcOids.PARAMETER_SET_4);
        supportedOids.add(PqcOids.PARAMETER_SET_5);
        supportedOids.add(PqcOids.PARAMETER_SET_6);
        supportedOids.add(PqcOids.PARAMETER_SET_7);
        supportedOids.add(PqcOids.PARAMETER_SET_8);
        supportedOids.add(PqcOids.PARAMETER_SET_9);
        supportedOids.add(PqcOids.PARAMETER_SET_10);
        supportedOids.add(PqcOids.PARAMETER_SET_11);
        supportedOids.add(PqcOids.PARAMETER_SET_12);
    }
    public PqcKeyFactory()
    {
        super(supportedOids);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class spec) throws InvalidKeySpecException
    {
        // isAssignableFrom succeeds only when spec is PKCS8EncodedKeySpec or a subclass of it.
        // Asking for KeySpec.class itself therefore fails and falls through to the error below.
        if (key instanceof BcPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof PublicKeyImpl)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            // Any key outside the two supported types is rejected here, before the requested spec
            // is examined.
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }

        // Reached when the key type is supported but the spec does not match it, for example a
        // public key with PKCS8EncodedKeySpec.
        Errors.invalidKeySpec("unknown key specification: ", spec);
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) {
        if(key instanceof BcPrivateKey) {
            return key;
        } else if(key instanceof PublicKeyImpl) {
            return key;
        }
        SneakyThrow2.invalidKey("unsupported key type");
        return null;
    }

    @Override
    public PrivateKey generatePrivate(
        PrivateKeyInfo keyInfo)
        throws IOException
    {
        // Parsing of the key info is left entirely to BcPrivateKey; this method adds no checks of
        // its own.
        return new BcPrivateKey(keyInfo);
    }

    @Override
    public PublicKey generatePublic(
        SubjectPublicKeyInfo keyInfo)
    {
        return new PublicKeyImpl(keyInfo);
    }
}
