/*
 * Holds the root, seed and PRF key of an XMSS^MT key; getEncoded joins them into one byte array.
 */
package unnamed;

public class XmssMtEncodedKeyParams
    extends XmssKeyParams {
    public byte[] root;
    public byte[] seed;
    public byte[] prfKey;

    public XmssMtEncodedKeyParams(
            XmssParameters xmssParameters,
            byte[] root,
            byte[] seed,
            byte[] prfKey) {

        super(true, xmssParameters);

        this.root = ByteArrays.clone(root);
        this.seed = ByteArrays.clone(seed);
        this.prfKey = ByteArrays.clone(prfKey);
    }

    public byte[] getEncoded() {
        // Order is root, seed, then prfKey; anything splitting the result must use the same order.
        return ByteArrays.concatenate(root, seed, prfKey);
    }
}
