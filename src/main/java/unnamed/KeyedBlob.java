/*
 * Holds a key, a version, a payload and an optional digest. Each array passes through
 * ByteStrings.copyOf both when it is stored and when it is returned.
 */
package unnamed;

public class KeyedBlob implements KeyedSource {
    public KeyRef key;
    public byte[] payload;
    public int version;
    public byte[] digest;
    
    public KeyedBlob(KeyRef key, int version, byte[] payload, byte[] digest) {
        this.key = key;
        this.payload = ByteStrings.copyOf(payload);
        this.version = version;
        this.digest = ByteStrings.copyOf(digest);
    }
    
    public byte[] getPayload() {
        return ByteStrings.copyOf(payload);
    }
    
    public byte[] getDigest() {
        return ByteStrings.copyOf(digest);
    }
    
    public KeyRef getKey() {
        return key;
    }
    
    public int getVersion() {
        return version;
    }
    
    public KeyedBlob(KeyRef key, int version, byte[] payload) {
        // The three-argument form leaves the digest as whatever ByteStrings.copyOf makes of null.
        this(key, version, payload, null);
    }
    
}
