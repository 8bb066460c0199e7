package unnamed;

/**
 * Private key parameters backed by a copy of the raw key bytes.
 */
public class RawPrivateKeyParams
    extends KeyParamsBase
{

    public final byte[] keyBytes;

    /**
     * @param paramSpec The parameter specification to use.
     * @param keyBuf    The buffer containing the private key.
     * @param keyOff    The offset within {@code keyBuf} to start copying from.
     * @param keyLen    The length of the data expected to encode the private key.
     */
    public RawPrivateKeyParams(KeyParamSpec paramSpec, byte[] keyBuf, int keyOff, int keyLen)
    {
        super(true, paramSpec);

        // The length must equal the spec's key size exactly; anything else fails before bytes are
        // copied.
        if (keyLen != paramSpec.getKeySize())
        {
            ArgumentChecks.fail("'len' does not match private key size");
            throw null;
        }

        // Takes keyLen bytes starting at keyOff; the end index is exclusive.
        this.keyBytes = ByteUtils4.copyRange(keyBuf, keyOff, keyOff + keyLen);
    }

    /**
     * Return the encoded form of the key represented by this set of parameters.
     *
     * @return a copy of the encoded private key byte[].
     */
    public byte[] getEncoded()
    {
        return ByteUtils4.copy(keyBytes);
    }
}
