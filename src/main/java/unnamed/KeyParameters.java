/*
 * Holds private key bytes together with the KeyParameterSpec that fixes their required length; the
 * base flag is always passed as true.
 */
package unnamed;

public class KeyParameters extends BaseFlag {
    public final KeyParameterSpec parameters;
    public final byte[] keyBytes;

    public KeyParameters(KeyParameterSpec parameters, byte[] keyBytes) {
        super(true);
        // On a length mismatch, ThrowHelper2.fail is called with the expected and actual lengths,
        // and the throw after it ends construction if fail returns.
        if (keyBytes.length != parameters.getKeyLength()) {
            ThrowHelper2.fail("private key length must be ", parameters.getKeyLength(), ", got ", keyBytes.length);
            throw null;
        }
        this.parameters = parameters;
        this.keyBytes = ByteArrays2.clone(keyBytes);
    }

    public byte[] getEncoded() {
        // Returns the result of ByteArrays2.clone on the stored bytes rather than the field
        // itself.
        return ByteArrays2.clone(keyBytes);
    }

    public KeyParameterSpec getParameters() {
        return parameters;
    }
}
