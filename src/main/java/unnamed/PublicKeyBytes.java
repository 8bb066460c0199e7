package unnamed;

/**
 * A public key containing raw data.
 */
public class PublicKeyBytes extends ConfiguredHolder {

    public final byte[] encodedKey;

    /**Constructs a new instance, defensively copying the raw key data.
     * The length of the data is checked against the parameter set.
     * @param parameters MQOM parameters
     * @param data raw key data, defensively copied
     * @throws IllegalArgumentException if the data length does not match the public key length
     * @throws NullPointerException if data is null
     */
    public PublicKeyBytes(MqomParams parameters, byte[] data) {
        super(false, parameters);
        if (data == null) {
            Checks2.reportNull("encoded cannot be null");
            // Throwing null raises a NullPointerException, which gives the documented behaviour
            // for null data.
            throw null;
        }
        // The key must be exactly parameters.getSeedBytes() long; any other length is rejected
        // before anything is copied.
        if (data.length != parameters.getSeedBytes())
            throw new IllegalArgumentException("public key length wrong for " + parameters.getName()
                    + ": expected " + parameters.getSeedBytes() + " bytes, got " + data.length);
        encodedKey = ByteArrays.copyOf(data);
    }

    /**
     * Gets the key as raw bytes. A new array is always created.
     * @return the key bytes
     */
    public byte[] getEncoded() {
        return ByteArrays.copyOf(encodedKey);
    }
}
