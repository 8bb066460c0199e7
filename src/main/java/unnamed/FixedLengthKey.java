package unnamed;

/**
 * Holds key bytes of exactly the length the parameter set requires. A mismatch calls the
 * argument-check failure before any bytes are stored.
 */
public class FixedLengthKey extends WrappedState {
    public final byte[] encodedBytes;

    public FixedLengthKey(KeyParameterSet params, byte[] p) {
        super(false, params);

        if (p.length != params.getKeyLength()) {
            ArgumentChecks.fail("'p' has invalid length");
        }

        encodedBytes = ByteUtils4.copy(p);
    }

    public byte[] getEncoded() {
        return ByteUtils4.copy(encodedBytes);
    }
}
