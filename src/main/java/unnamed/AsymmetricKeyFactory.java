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

/**
 * Key factory for keys of a fixed set of algorithm OIDs.
 */
public class AsymmetricKeyFactory
    extends BaseKeyFactory
{
    public static final Set<ObjectId> supportedOids = new HashSet<ObjectId>();

    static
    {
        supportedOids.add(PqcOids.FIRST_PARAMETER_SET);
        supportedOids.add(PqcOids.SECOND_PARAMETER_SET);
        supportedOids.add(PqcOids.THIRD_PARAMETER_SET);
    }

    public AsymmetricKeyFactory()
    {
        super(supportedOids);
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        // Get encoded key from specification
        if (!(keySpec instanceof PKCS8EncodedKeySpec))
        {
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + '.');
        }

        byte[] derEncodedKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

        // Parse encoded key into a key object
        try
        {
            return createPrivateKey(PrivateKeyInfo.getInstance(
                    EncodableObject.decode(derEncodedKey)));
        }
        catch (Exception ex)
        {
            KeySpecErrors.rethrow(ex);
            return null;
        }
    }

    /**
     * Generate a new {@link java.security.PublicKey} from the specified {@link KeySpec}.
     *
     * @param keySpec X509EncodedKeySpec
     * @return the public key
     */
    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec)
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                return createPublicKey(SubjectPublicKeyInfo.getInstance(encKey));
            }
            catch (Exception ex)
            {
                KeySpecErrors.rethrow(ex);
                return null;
            }
        }
        else
        {
            Errors.fail("Unknown key specification: ", keySpec);
            return null;
        }
    }

    /**
     * Returns the specification (key material) of the given key
     * object in the requested format.
     *
     * @param key       the key
     * @param keySpec   the specification class in which
     *                  the key material is requested
     * @return the underlying key specification
     * @throws InvalidKeySpecException if the requested key specification is
     *                                 inappropriate for the given key
     */
    @Override
    public final KeySpec engineGetKeySpec(Key key, Class aClass)
            throws InvalidKeySpecException
    {
        if (key instanceof EncodedPrivateKey2)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(aClass))
            {

                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }else if(key instanceof PrivateKeyInfoHolder)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(aClass))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + '.');
        }

        Errors.fail("Unknown key specification: ", aClass);
        return null;
    }


    /**
     * Returns the key unchanged if it is one of the supported key types.
     *
     * @param key the key to translate
     * @return the same key
     */
    @Override
    public final Key engineTranslateKey(Key key)
    {
        if (key instanceof EncodedPrivateKey2)
        {
            return key;
        }

        if (key instanceof PrivateKeyInfoHolder)
        {
            return key;
        }

        SneakyThrow2.throwInvalidKey("Unsupported key type");
        return null;
    }

    @Override
    public PrivateKey createPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        return new EncodedPrivateKey2(keyInfo);
    }

    @Override
    public PublicKey createPublicKey(SubjectPublicKeyInfo publicKeyInfo) {
        return new PrivateKeyInfoHolder(publicKeyInfo);
    }
}
