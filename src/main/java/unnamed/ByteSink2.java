/*
 * Abstract target that accepts byte ranges given as a buffer, an offset and a length.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink2 {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
