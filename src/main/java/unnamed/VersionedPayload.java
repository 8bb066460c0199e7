/*
 * Serializable pair of a version number and a byte array. getPayload returns the array after
 * passing it through Compressor.decompress.
 */
package unnamed;

import java.io.Serializable;

final public class VersionedPayload  implements Serializable{
    private static final long serialVersionUID = 1L;
    public final int version;
    public final byte[] payload;

    public VersionedPayload(int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }

    public int getVersion() {
        return version;
    }
    public byte[] getPayload() {
        return Compressor.decompress(payload);
    }
}
