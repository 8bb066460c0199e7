/*
 * Wraps a held BufferedHandle so that each connect or getSource call builds a new Filter2 over
 * that handle's buffer.
 */
package unnamed;

import java.io.IOException;

public class HandleWrapper implements SourceProvider, ConnectionFactory {

    public BufferedHandle handle;

    public HandleWrapper(BufferedHandle source) {
        this.handle = source;
    }

    public static Filter2 wrapHandle(BufferedHandle source) throws IOException {
        return new Filter2(source.getBuffer());
    }

    @Override
    public Asn1Primitive connect() throws IOException {
        return wrapHandle(handle);
    }

    @Override
    public Asn1Primitive getSource() {
        // An IOException from connect is rethrown unchecked, keeping its message and cause.
        try {
            return connect();
        } catch (IOException e) {
            throw ErrorFactory.create(e.getMessage(), e);
        }
    }
}
