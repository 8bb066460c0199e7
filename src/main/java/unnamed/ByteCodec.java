/*
 * A pluggable byte transform with an on/off switch and its connection settings.
 */
package unnamed;

import java.io.IOException;

public interface ByteCodec extends TransportRequest {
    public boolean isEnabled();
    public byte[] process(byte[] bArr) throws IOException;
    public ConnectionType2 getSettings();
}
