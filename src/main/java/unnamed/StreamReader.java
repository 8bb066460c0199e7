/*
 * Listener subtype that receives a ByteRange together with an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface StreamReader extends StreamListener {
    void read(ByteRange byteRange, InputStream inputStream);
}
