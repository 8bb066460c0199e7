/*
 * Private key tied to domain parameters. The constructor rejects key bytes whose length differs
 * from the parameters' private key length. Key bytes pass through ByteStrings.copy both when
 * stored and when returned by getEncoded.
 */
package unnamed;

public class PrivateKey2 extends AsymmetricKey {
    public PrivateKey2(DomainParameters parameters, byte[] keyBytes) {
        super(true);

        // The length check runs before any field is assigned.
        if (keyBytes.length != parameters.getPrivateKeyLength()) {
            Errors.fail("private key length must be ", parameters.getPrivateKeyLength(), ", got ", keyBytes.length);
            throw null;
        }

        this.parameters = parameters;
        this.keyBytes = ByteStrings.copy(keyBytes);
    }

    public final DomainParameters parameters;

    public final byte[] keyBytes;

    public byte[] getEncoded() {
        return ByteStrings.copy(keyBytes);
    }

    public DomainParameters getParameters() {
        return parameters;
    }
}
