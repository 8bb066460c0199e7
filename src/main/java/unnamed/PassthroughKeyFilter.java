package unnamed;

import javax.crypto.SecretKey;

/**
 * Driver class to pass messages through without encryption and decryption
 *
 */
public class PassthroughKeyFilter implements KeyFilter {

    /**
     * Always returns true
     */
    @Override
    public boolean accepts(Smb2ResponsePacket h, SecretKey sessionKey) {
        // Every packet is accepted, with any key, including null.
        return true;
    }

    /**
     * Returns the message unchanged
    */
    @Override
    public Smb2Message transform(Smb2Message message, SecretKey symmetricKey) {
        // The same instance is returned, not a copy.
        return message;
    }
}
