package unnamed;

import com.unity3d.coherence.CoherenceException;

/**
 * Encodes and decodes byte messages.
 */
public interface Codec2 extends AutoCloseable {
    /**
     * Performs the actual encoding of a message.
     *
     * @param raw the raw message to be encoded.
     * @return the byte array with the encoded message.
     */
    byte[] encode(final byte[] raw);

    /**
     * Performs the actual decoding of a message.
     *
     * @param encoded the encoded message to be decoded.
     * @throws CoherenceException if decoding fails.
     */
    void decode(final byte[] encoded) throws CoherenceException;

}
