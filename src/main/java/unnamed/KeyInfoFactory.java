/*
 * Converts an asymmetric key object into a SubjectPublicKeyInfo by testing its runtime type
 * against a fixed chain of instanceof checks. Each branch pairs an algorithm identifier, built as
 * an OptionalParamSequence from an OID chosen for that key type and usually its algorithm, with
 * the key's bytes, given raw, built with DerBuilder, or wrapped in another encodable object. The
 * first matching type wins, so a key that is an instance of several of these types is encoded by
 * the earliest branch. A null key or an unlisted type falls through to the unrecognized-parameters
 * error.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyInfoFactory
{
    /**
     * Static and stateless: each call builds new identifier objects and keeps nothing. Branch
     * order is significant, because reordering the tests changes which encoding a key matching
     * several types receives.
     */
    public static SubjectPublicKeyInfo toSubjectPublicKeyInfo(AsymmetricKey key)
        throws IOException
    {
        if (key instanceof SecretKeyHolder)
        {
            SecretKeyHolder    rsaK = (SecretKeyHolder)key;
            // The parameters carry an identifier derived from the key's own algorithm, so two
            // SecretKeyHolder keys with different algorithms get different algorithm identifiers
            // under the same outer OID.
            OptionalParamSequence algId = new OptionalParamSequence(OidRegistry.secretKeyHolderOid, new AlgorithmParams(AlgorithmOids.secretKeyOid(rsaK.getAlgorithm())));

            // The key data goes in through the byte-array constructor, so it becomes the bit
            // string content unchanged.
            return new SubjectPublicKeyInfo(algId, rsaK.getKeyData());
        }
        else if (key instanceof ByteHolder)
        {
            ByteHolder   rsoK = (ByteHolder)key;
            // No parameters are attached here; the outer OID alone identifies this key type,
            // unlike the previous branch.
            OptionalParamSequence algId = new OptionalParamSequence(OidRegistry.byteHolderOid);
            
            return new SubjectPublicKeyInfo(algId, rsoK.getBytes());
        }
        else if (key instanceof ParamsHolder)
        {
            ParamsHolder kp = (ParamsHolder)key;

            // The key bytes are built rather than read: a DER structure with version 1 and the
            // holder itself as its element, so the holder must be something DerBuilder can add.
            byte[] keyBytes = DerBuilder.create()
                    .setVersion(1)
                    .addElement(kp)
                    .toByteArray();

            // Shares this identifier with the SeedHolder branch; the two differ only in the
            // version and element placed in the built structure.
            OptionalParamSequence  algId = new OptionalParamSequence(ObjectIdentifiers2.pkcs9Arc16Arc3Arc17);

            return new SubjectPublicKeyInfo(algId, keyBytes);
        }
        else if (key instanceof SeedHolder)
        {
            SeedHolder kp = (SeedHolder)key;
            // Same layout as the ParamsHolder branch, but the version comes from the key and the
            // element is the inner key from getKey rather than the holder.
            byte[] keyBytes = DerBuilder.create()
                    .setVersion(kp.getVersion())
                    .addElement(kp.getKey())
                    .toByteArray();

            OptionalParamSequence  algId = new OptionalParamSequence(ObjectIdentifiers2.pkcs9Arc16Arc3Arc17);

            return new SubjectPublicKeyInfo(algId, keyBytes);
        }
        else if (key instanceof EcPublicKey)
        {
            EcPublicKey  pk = (EcPublicKey)key;
            // From here most branches follow one pattern: the key's getEncoded bytes plus an OID
            // that an AlgorithmOids method maps from the key's algorithm or parameters.
            byte[]        enc = pk.getEncoded();

            // The OID lookup is driven by the key's parameters rather than its algorithm.
            OptionalParamSequence  algId = new OptionalParamSequence(
                                AlgorithmOids.ecPublicKey(pk.getParameters()));

            return new SubjectPublicKeyInfo(algId, enc);
        }
        else if (key instanceof EncodedPublicKey)
        {
            EncodedPublicKey pk = (EncodedPublicKey)key;
            byte[]                 enc = pk.getEncoded();

            OptionalParamSequence  algId = new OptionalParamSequence(
                                               AlgorithmOids.sm2PublicKey(pk.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, enc);
        }
        else if (key instanceof PublicKeyWrapper)
        {
            PublicKeyWrapper keyParameters = (PublicKeyWrapper)key;
            byte[]             publicKeyP = keyParameters.getEncoded();

            OptionalParamSequence  algId = new OptionalParamSequence(
                                               AlgorithmOids.gostPublicKey(keyParameters.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, publicKeyP);
        }
        else if (key instanceof KeyData)
        {
            KeyData pk = (KeyData)key;
            // These three arrays decide between two encodings: the whole encoding as one value, or
            // the public and private parts carried separately.
            byte[]    pub = pk.getPublicBytes();
            byte[]    prv = pk.getPrivateBytes();
            byte[]    enc = pk.getEncoded();

            // When the encoding is longer than both parts together it holds bytes beyond them, so
            // it is emitted whole under a fixed OID. Example: public 32 bytes, private 64, encoded
            // 100 gives 100 > 96 and takes this path; an encoded length of exactly 96 does not.
            if (enc.length > pub.length + prv.length)
            {
                OptionalParamSequence  algId = new OptionalParamSequence(AlgorithmConstants.keyDataEncodingOid);

                return new SubjectPublicKeyInfo(algId, enc);
            }

            // Otherwise the identifier's parameters record the algorithm name and the parameter
            // OID, and the key body is the public and private arrays passed to
            // TwoOctetStringSequence.
            OptionalParamSequence  algId = new OptionalParamSequence(OidRegistry.keyDataOid,
                                           new ActionParams(
                                                   pk.getAlgorithm().getName(),
                                                   AlgorithmOids.parametersOf(pk.getParameters())));

            return new SubjectPublicKeyInfo(algId, new TwoOctetStringSequence(pub, prv));
        }
        else if (key instanceof ExtendedKeyData)
        {
            ExtendedKeyData pk = (ExtendedKeyData)key;
            byte[]            pub = pk.getPublicBytes();
            byte[]            prv = pk.getPrivateBytes();
            byte[]            enc = pk.getEncoded();

            // Same length test as the KeyData branch, with the same fallback when the encoding is
            // not longer than both parts.
            if (enc.length > pub.length + prv.length)
            {
                OptionalParamSequence  algId = new OptionalParamSequence(AlgorithmConstants.extendedKeyDataEncodingOid);

                return new SubjectPublicKeyInfo(algId, enc);
            }

            // Unlike KeyData, the parameters also carry the algorithm's own OID ahead of its name.
            // The pair below is built from fresh getter calls rather than the pub and prv arrays
            // compared above.
            OptionalParamSequence  algId = new OptionalParamSequence(OidRegistry.extendedKeyDataOid,
                                           new SequenceRecord(
                                                   pk.getAlgorithm().getOid(),
                                                   pk.getAlgorithm().getName(),
                                                   AlgorithmOids.parametersOf(pk.getParameters())));

            return new SubjectPublicKeyInfo(algId, new OctetStringPair(pk.getPublicBytes(), pk.getPrivateBytes()));
        }
        else if (key instanceof OpaqueKey)
        {
            OpaqueKey  kp = (OpaqueKey)key;
            byte[]       keyEnc = kp.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.dhPublicKey(kp.getAlgorithm()));

            // ValueReader wraps the bytes so the SubjectPublicKeyInfo constructor taking an
            // encodable object is used instead of the byte-array one; every later branch that uses
            // ValueReader makes the same choice.
            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedPublicKey5)
        {
            EncodedPublicKey5  kp = (EncodedPublicKey5)key;
            byte[]             keyEnc = kp.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.rsaPublicKey(kp.getAlgorithm()));

            // Here the ValueReader is nested inside a CompositeElement, adding one more layer
            // around the encoded key than the other wrapped branches.
            return new SubjectPublicKeyInfo(algId, new CompositeElement(new ValueReader(keyEnc)));
        }
        else if (key instanceof EncodedKeyHolder)
        {
            EncodedKeyHolder  kp = (EncodedKeyHolder)key;
            byte[]         keyEnc = kp.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.dsaPublicKey(kp.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof SecretKeyBytes)
        {
            SecretKeyBytes kp = (SecretKeyBytes)key;
            byte[]                    keyEnc = kp.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.aesSecretKey(kp.getAlgorithm()));

            // Passed as raw bytes, like the other branches that skip ValueReader.
            return new SubjectPublicKeyInfo(algId, keyEnc);

        }
        else if (key instanceof PackedTable)
        {
            PackedTable packedTable = (PackedTable)key;
            byte[]                    keyEnc = packedTable.getTable();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.packedTableOid(packedTable.getAlgorithm()));

            // The output is one byte longer than the table, with the algorithm value stored first.
            // Example: a 10-byte table gives 11 bytes, byte 0 the value and bytes 1 to 10 the
            // table; the cast keeps only the low 8 bits, so a value of 300 is stored as 44.
            byte[]  tmp = new byte[keyEnc.length + 1];

            tmp[0] = (byte)packedTable.getAlgorithm().getValue();
            System.arraycopy(keyEnc, 0, tmp, 1, keyEnc.length);

            return new SubjectPublicKeyInfo(algId, tmp);
        }
        else if (key instanceof KeyWrapper)
        {
            KeyWrapper k = (KeyWrapper)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.keyPairOid(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else if (key instanceof EncodedKey6)
        {
            EncodedKey6 k = (EncodedKey6)key;
            byte[]          keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.elgamalKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedKeyParameter2)
        {
            EncodedKeyParameter2 k = (EncodedKeyParameter2)key;
            byte[]                 keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.rsaKeyPair(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof KeyedCipherState)
        {
            KeyedCipherState k = (KeyedCipherState)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.ecdhKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else if (key instanceof PublicKeyParameters2)
        {
            PublicKeyParameters2 k = (PublicKeyParameters2)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.signatureKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else if (key instanceof EncodedKey)
        {
            EncodedKey k = (EncodedKey)key;
            byte[]                     keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.ed25519Key(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, keyEnc);
        }
        else if (key instanceof PublicKeyParams)
        {
            PublicKeyParams k = (PublicKeyParams)key;
            byte[]                keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.publicKeyAlgorithm(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, keyEnc);
        }
        else if (key instanceof EncodedKey3)
        {
            EncodedKey3 k = (EncodedKey3)key;
            byte[]          keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.x25519Key(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedKeyParameter)
        {
            EncodedKeyParameter k = (EncodedKeyParameter)key;
            byte[]                 keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.edKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedPublicKey4)
        {
            EncodedPublicKey4 k = (EncodedPublicKey4)key;
            byte[]                  keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.kyberKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedKeyInfo)
        {
            EncodedKeyInfo k = (EncodedKeyInfo)key;
            byte[]                keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.dilithiumKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedDataBlock)
        {
            EncodedDataBlock k = (EncodedDataBlock)key;
            byte[]                keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.falconKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof RawPublicKey)
        {
            RawPublicKey k = (RawPublicKey)key;
            byte[]           keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.sphincsKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedPublicKey2)
        {
            EncodedPublicKey2 k = (EncodedPublicKey2)key;
            byte[]                  keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.mlKemKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof KeyMaterial)
        {
            KeyMaterial k = (KeyMaterial)key;
            byte[]               keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.mlDsaKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof EncodedPublicKey3)
        {
            EncodedPublicKey3 k = (EncodedPublicKey3)key;
            byte[]                 keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.slhDsaKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof KeyInfoHolder)
        {
            KeyInfoHolder        k = (KeyInfoHolder)key;
            byte[]               keyEnc = k.getEncoded();

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.hqcKey(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, new ValueReader(keyEnc));
        }
        else if (key instanceof PublicKeyBytes)
        {
            // The last three branches differ only in which AlgorithmOids method maps the algorithm
            // to an OID; each passes getEncoded as raw bytes.
            PublicKeyBytes        k = (PublicKeyBytes)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.ecKeyOid(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else if (key instanceof PublicKeyParameters)
        {
            PublicKeyParameters        k = (PublicKeyParameters)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.dhKeyOid(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else if (key instanceof KeyParamsHolder)
        {
            KeyParamsHolder   k = (KeyParamsHolder)key;

            OptionalParamSequence algId = new OptionalParamSequence(AlgorithmOids.gostKeyOid(k.getAlgorithm()));

            return new SubjectPublicKeyInfo(algId, k.getEncoded());
        }
        else
        {
            // Reached for any type not listed above and for a null key, since instanceof is false
            // for null. The null return is reached only if this call returns normally.
            Exceptions5.throwUnchecked("key parameters not recognized");
            return null;
        }
    }

}
