/*
 * Keyed contract: setKey can throw SecurityException, the update methods take bytes, and doFinal
 * returns bytes.
 */
package unnamed;

public interface MessageAuthenticator {
    void setKey(byte[] secret) throws com.hierynomus.security.SecurityException;

    void updateByte(byte input);

    byte[] doFinal();
    void update(byte[] data);
    void update(byte[] data, int offset, int length);
}
