/*
 * Turns a key parameter object into an X.509 SubjectPublicKeyInfo by testing its runtime type
 * against a fixed sequence of key classes. Each branch chooses an algorithm identifier and a
 * payload. The identifier is either a fixed id from KeyOids, HashSigOids or ExtendedKeyOids, or
 * one that KeyParameterOids looks up from the key's parameters. The payload is the key's raw
 * encoding, an octet-string wrapping of it, or a structure built from its parts. An object of none
 * of the listed types goes to StateErrors.fail.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKeyInfoFactory {
    /**
     * Only the first matching instanceof test counts. If one of these key classes is a subtype of
     * another that is tested later, the earlier branch decides the id and payload, so reordering
     * the checks can change the output. The throws clause covers the SubjectPublicKeyInfo
     * constructor that encodes a structured payload, which may raise IOException.
     */
    public static SubjectPublicKeyInfo createPublicKeyInfo(BaseFlag baseFlag) throws IOException {
        if (baseFlag instanceof CipherKeyParameter) {
            CipherKeyParameter cipherKey = (CipherKeyParameter) baseFlag;
            // This identifier carries parameters, built from the id that KeyParameterOids maps the
            // key's parameters to. The public key data goes in as the payload.
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyOids.cipherKey,
                    new CipherKeyAlgorithmParams(KeyParameterOids.cipherKeyParams(cipherKey.getParameters())));
            return new SubjectPublicKeyInfo(algorithm, cipherKey.getPublicKeyData());
        }
        if (baseFlag instanceof SecretKeyHolder2) {
            SecretKeyHolder2 secretKey = (SecretKeyHolder2) baseFlag;
            // A fixed id with no algorithm parameters; the key bytes are used as they are.
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyOids.secretKey);
            return new SubjectPublicKeyInfo(algorithm, secretKey.getKeyBytes());
        }
        if (baseFlag instanceof HashSigPublicKey) {
            HashSigPublicKey hashSigKey = (HashSigPublicKey) baseFlag;
            // A single key is written as a level count of 1 followed by the key. This is the same
            // layout the key-set branch below produces for a set whose level count is 1.
            byte[] encoded = ByteComposer.create().writeInt(1).write(hashSigKey).build();
            KeyAlgorithm algorithm = new KeyAlgorithm(HashSigOids.hashSig);
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        if (baseFlag instanceof HashSigPublicKeySet) {
            HashSigPublicKeySet keySet = (HashSigPublicKeySet) baseFlag;
            // Only the top key is written after the level count, so a set with 3 levels encodes as
            // the int 3 followed by that one key.
            byte[] encoded = ByteComposer.create().writeInt(keySet.getLevelCount()).write(keySet.getTopKey()).build();
            KeyAlgorithm algorithm = new KeyAlgorithm(HashSigOids.hashSig);
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        // From here on, most branches follow one shape: an id that KeyParameterOids derives from
        // the key's parameters, with the key's getEncoded output as the payload, either directly
        // or wrapped.
        if (baseFlag instanceof EncodedEcPublicKey) {
            EncodedEcPublicKey ecKey = (EncodedEcPublicKey) baseFlag;
            byte[] encoded = ecKey.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedEcKeyId(ecKey.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        // Each key class has its own lookup function in KeyParameterOids, so its parameters map to
        // ids on their own, even where the branch bodies are otherwise the same.
        if (baseFlag instanceof EncodedPublicKey4) {
            EncodedPublicKey4 key = (EncodedPublicKey4) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedKey4Id(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        if (baseFlag instanceof EncodedPublicKey) {
            EncodedPublicKey key = (EncodedPublicKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        if (baseFlag instanceof XmssKeyParams) {
            XmssKeyParams xmssKey = (XmssKeyParams) baseFlag;
            // For example, with a 32-byte root and a 32-byte seed, a 64-byte encoding takes the
            // parameterized path below, while a 68-byte one is stored as it is under the
            // ExtendedKeyOids id.
            byte[] root = xmssKey.getRoot();
            byte[] publicSeed = xmssKey.getPublicSeed();
            byte[] encoded = xmssKey.getEncoded();
            // An encoding longer than root and seed carries its own parameters
            if (encoded.length > root.length + publicSeed.length) {
                KeyAlgorithm algorithm = new KeyAlgorithm(ExtendedKeyOids.xmss);
                return new SubjectPublicKeyInfo(algorithm, encoded);
            }
            // In the plain case, the height and the tree digest id go into the algorithm
            // parameters, and the payload is rebuilt from root and seed alone rather than taken
            // from the encoding.
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyOids.xmss, new XmssKeyAlgorithmParams(xmssKey.getSpec().getHeight(), KeyParameterOids.treeDigestId(xmssKey.getParameters())));
            return new SubjectPublicKeyInfo(algorithm, new XmssPublicKeyStructure(root, publicSeed));
        }
        if (baseFlag instanceof XmssMtKeyParams) {
            XmssMtKeyParams xmssMtKey = (XmssMtKeyParams) baseFlag;
            // This branch splits the same way as the one above, and adds the layer count to the
            // algorithm parameters in the plain case.
            byte[] root = xmssMtKey.getRoot();
            byte[] publicSeed = xmssMtKey.getPublicSeed();
            byte[] encoded = xmssMtKey.getEncoded();
            // An encoding longer than root and seed carries its own parameters
            if (encoded.length > root.length + publicSeed.length) {
                KeyAlgorithm algorithm = new KeyAlgorithm(ExtendedKeyOids.xmssMt);
                return new SubjectPublicKeyInfo(algorithm, encoded);
            }
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyOids.xmssMt, new XmssMtKeyAlgorithmParams(xmssMtKey.getSpec().getHeight(), xmssMtKey.getSpec().getLayers(), KeyParameterOids.treeDigestId(xmssMtKey.getParameters())));
            return new SubjectPublicKeyInfo(algorithm, new XmssMtPublicKeyStructure(xmssMtKey.getRoot(), xmssMtKey.getPublicSeed()));
        }
        // Passing an OctetStringValue makes the bit string hold an encoded octet string around the
        // key bytes, whereas a byte[] payload becomes the bit-string contents directly. Each
        // branch picks one of these forms.
        if (baseFlag instanceof WrappedPublicKey) {
            WrappedPublicKey key = (WrappedPublicKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.wrappedKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof PublicKeyParameters) {
            PublicKeyParameters key = (PublicKeyParameters) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.publicKeyParametersId(key.getParameters()));
            // Here the octet string is wrapped once more, in a WrappedOctetString; no other branch
            // uses this nesting.
            return new SubjectPublicKeyInfo(algorithm, new WrappedOctetString(new OctetStringValue(encoded)));
        }
        if (baseFlag instanceof OctetPublicKey) {
            OctetPublicKey key = (OctetPublicKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.octetPublicKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof KeyBytesParameter) {
            KeyBytesParameter key = (KeyBytesParameter) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.keyBytesId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        if (baseFlag instanceof PrefixedPublicKey) {
            PrefixedPublicKey key = (PrefixedPublicKey) baseFlag;
            byte[] keyBytes = key.getKeyBytes();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.prefixedKeyId(key.getParameters()));
            // The encoding starts with the parameter set's id byte
            byte[] prefixed = new byte[keyBytes.length + 1];
            // The cast keeps only the low 8 bits of the id. For example, id 5 with key bytes {a,
            // b, c} gives {5, a, b, c}.
            prefixed[0] = (byte) key.getParameters().getId();
            // Copying starts at index 1 so that the prefix byte is kept, which is why the array is
            // one byte longer than the key.
            System.arraycopy(keyBytes, 0, prefixed, 1, keyBytes.length);
            return new SubjectPublicKeyInfo(algorithm, prefixed);
        }
        if (baseFlag instanceof RawPublicKey) {
            RawPublicKey key = (RawPublicKey) baseFlag;
            // getEncoded is passed without a local here, so its return type decides which
            // SubjectPublicKeyInfo constructor runs and therefore the payload form.
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.rawPublicKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        if (baseFlag instanceof HybridPublicKey) {
            HybridPublicKey key = (HybridPublicKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.hybridKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof OctetKeyParameters) {
            OctetKeyParameters key = (OctetKeyParameters) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.octetKeyParametersId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof RawKeyParameters) {
            RawKeyParameters key = (RawKeyParameters) baseFlag;
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.rawKeyParametersId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        if (baseFlag instanceof RawEncodedKey) {
            RawEncodedKey key = (RawEncodedKey) baseFlag;
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.rawEncodedKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        if (baseFlag instanceof KeyParameters) {
            KeyParameters key = (KeyParameters) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.keyParametersId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        if (baseFlag instanceof PublicKeyEncoded) {
            PublicKeyEncoded key = (PublicKeyEncoded) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.publicKeyEncodedId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, encoded);
        }
        // This branch and each one after it, up to FixedSizeKey, wraps the key bytes once in
        // OctetStringValue under an id from KeyParameterOids. The last three branches pass
        // getEncoded straight through.
        if (baseFlag instanceof KeyCodec) {
            KeyCodec key = (KeyCodec) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.keyCodecId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof FixedLengthKey) {
            FixedLengthKey key = (FixedLengthKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.fixedLengthKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof EncodedPublicKey3) {
            EncodedPublicKey3 key = (EncodedPublicKey3) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedKey3Id(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof OctetEncodedKey) {
            OctetEncodedKey key = (OctetEncodedKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.octetEncodedKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof EncodedData) {
            EncodedData key = (EncodedData) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedDataId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof EncodedPublicKey2) {
            EncodedPublicKey2 key = (EncodedPublicKey2) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedKey2Id(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof PublicKeyHolder) {
            PublicKeyHolder key = (PublicKeyHolder) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.publicKeyHolderId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof PublicKeyStructure) {
            PublicKeyStructure key = (PublicKeyStructure) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.publicKeyStructureId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof OctetKeyData) {
            OctetKeyData key = (OctetKeyData) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.octetKeyDataId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof FixedSizeKey) {
            FixedSizeKey key = (FixedSizeKey) baseFlag;
            byte[] encoded = key.getEncoded();
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.fixedSizeKeyId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, new OctetStringValue(encoded));
        }
        if (baseFlag instanceof EncodedPublicKeyParameters) {
            EncodedPublicKeyParameters key = (EncodedPublicKeyParameters) baseFlag;
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedParametersId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        if (baseFlag instanceof EncodedPublicKeyParameters2) {
            EncodedPublicKeyParameters2 key = (EncodedPublicKeyParameters2) baseFlag;
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.encodedParameters2Id(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        if (baseFlag instanceof RawKeyData) {
            RawKeyData key = (RawKeyData) baseFlag;
            KeyAlgorithm algorithm = new KeyAlgorithm(KeyParameterOids.rawKeyDataId(key.getParameters()));
            return new SubjectPublicKeyInfo(algorithm, key.getEncoded());
        }
        // Reached when the object matches none of the listed types, including null, since
        // instanceof is false for null. If StateErrors.fail returns normally, the caller receives
        // null.
        StateErrors.fail("key parameters not recognized");
        return null;
    }
}
