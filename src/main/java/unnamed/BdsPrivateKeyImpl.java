/*
 * Holds a private key as three byte-array parts, each passed through ByteArrays.clone on
 * construction, and encodes the key as their concatenation in A, B, C order.
 */
package unnamed;

/**
 * PQC.
 */
public class BdsPrivateKeyImpl
    extends DelegateHolder2
{
    public byte[] keyA;
    public byte[] keyB;
    public byte[] keyC;

    public BdsPrivateKeyImpl(
        Delegate params, byte[] keyA, byte[] keyB, byte[] keyC)
    {
        super(true, params);

        this.keyA = ByteArrays.clone(keyA);
        this.keyB = ByteArrays.clone(keyB);
        this.keyC = ByteArrays.clone(keyC);
    }

    public byte[] getEncoded()
    {
        return ByteArrays.concat(keyA, keyB, keyC);
    }
}
