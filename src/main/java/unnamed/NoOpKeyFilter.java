/*
 * Key filter that accepts any packet with any key and returns each message unchanged.
 */
package unnamed;

import javax.crypto.SecretKey;

public class NoOpKeyFilter implements KeyFilter {
    @Override
    public boolean accepts(Smb2Packet packet, SecretKey key) {
        return true;
    }

    @Override
    public SmbMessage2 process(SmbMessage2 message, SecretKey key) {
        return message;
    }
}
