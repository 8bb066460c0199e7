/*
 * Response body backed by a fixed byte array, written in full and flushed on each call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayResource2 implements io.milton.http.throw_.try_ {
    public final byte[] data;

    public ByteArrayResource2(final byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public void for__4(final io.milton.http.throw_ response, final OutputStream stream) throws IOException {
        // The stream is left open; closing it is up to the caller.
        stream.write(data);
        stream.flush();
    }
}
