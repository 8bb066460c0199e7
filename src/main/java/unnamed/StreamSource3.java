/*
 * Element2 implementation that declares openStream, typed to return a ByteArrayInputStream, and
 * isClosed.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public  class StreamSource3 implements Element2 {


    public StreamSource3() {
        super();

    }

    public ByteArrayInputStream openStream() {
        throw null;
    }

    public boolean isClosed() {
        throw null;
    }
}
