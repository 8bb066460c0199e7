package unnamed;

/**
 * Holds the parts of a private key, either split from a full encoding or derived from a 64-byte
 * seed.
 */
@Deprecated
public class SecretKeyBundle extends LegacyWrapper {

    public final byte[] encPrivateKey;

    public final byte[] privateKey;

    public final byte[] publicKey;

    public final byte[] macKey;

    public final byte[] chainCode;

    /** The seed the key was derived from, or {@code null}. */
    public final byte[] seed;

    /** 0 when a seed is present, 2 otherwise. */
    public final int version;

    /**
     * Splits a 64-byte seed or a full encoding into the key parts, checks the hash and, if given,
     * compares the parts with the expected keys.
     *
     * @param mlKemParameters parameter set defining the lengths.
     * @param encoding seed or full encoding
     * @param expectedKeys the key values to check the encoding against, or {@code null}.
     */
    public SecretKeyBundle(
            MlKemParameters mlKemParameters,
        byte[] encoding,
        ExpectedKeys expectedKeys) {
        super(true, mlKemParameters);

        final MlKemParams parameterSpec = mlKemParameters.getParameterSpec();
        // Exactly 64 bytes is read as a seed. Any other length is read as a full encoding.
        if (encoding.length == 64)
        {
            // First 32 bytes and last 32 bytes of the seed. The parts come back in the order
            // private, public, encPrivate, mac, chain code, seed.
            byte[][] data = parameterSpec.splitDecapsulationKey(
                ByteArrays.copyRange(encoding, 0, 32),
                ByteArrays.copyRange(encoding, 32, encoding.length));
            this.encPrivateKey = data[2];
            this.macKey = data[3];
            this.chainCode = data[4];
            this.privateKey = data[0];
            this.publicKey = data[1];
            this.seed = data[5];
        }
        else
        {
            // The layout is encPrivate (S bytes), private (P-32), public (32), mac (32), chain
            // code (32). Example with S=1152 and P=1184: 0..1152, 1152..2304, 2304..2336,
            // 2336..2368, 2368..2400. Bytes past S+P+64 are ignored.
            this.encPrivateKey = ByteArrays.copyRange(encoding, 0, parameterSpec.getSecretVectorBytes());
            this.privateKey = ByteArrays.copyRange(encoding, parameterSpec.getSecretVectorBytes(),
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength() - 32);
            publicKey = ByteArrays.copyRange(encoding,
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength() - 32,
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength());
            macKey = ByteArrays.copyRange(encoding,
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength(),
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength() + 32);
            chainCode = ByteArrays.copyRange(encoding,
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength() + 32,
                parameterSpec.getSecretVectorBytes() + parameterSpec.getPublicKeyLength() + 64);
            this.seed = null;
        }

        // Runs for both input forms, and before the expected key comparison.
        checkIntegrity();

        if (expectedKeys != null) {
            if (!ByteArrays.areEqual(privateKey, expectedKeys.privateKey)
                || !ByteArrays.areEqual(publicKey, expectedKeys.publicKey)) {
                Errors2.fail("passed in public key does not match private values");
                // If fail returns, this still ends the constructor with a NullPointerException.
                throw null;
            }
        }

        // Set last, after all checks have passed.
        this.version = seed == null ? 2 : 0;
    }

    /** @return a copy of the seed, or {@code null} if there is none. */
    public byte[] getSeed() {
        return ByteArrays.copy(seed);
    }


    /** Fails if the encoding does not pass the hash check. */
    public final void checkIntegrity() {
        if (getParameters()
            .getParameterSpec()
            .isValidDecapsulationKey(getEncoded())) {
            return;
        }
        Errors2.fail("'encoding' fails hash check");
    }

    /**
     * The encoding of the private key:
     *
     * <p><code>
     * encPrivateKey || privateKey || publicKey || macKey || chainCode
     * </code>
     *
     * @return the encoded private key value.
     */
    public byte[] getEncoded() {
        // Same order as the split in the constructor, so a full encoding's first S+P+64 bytes come
        // back unchanged.
        return ByteArrays.concatenate(new byte[][]{
            encPrivateKey,
            privateKey,
            publicKey,
            macKey,
            chainCode});
    }

    public int getVersion() {
        return version;
    }
}
