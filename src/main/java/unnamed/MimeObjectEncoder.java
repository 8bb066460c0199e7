/*
 * ObjectEncoder tied to one value and MIME type. getValue ignores the resource and returns that
 * value, and encode either hands everything to a delegate or writes byte arrays and strings
 * itself.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class MimeObjectEncoder  implements ObjectEncoder {
    public String mimeType;
    public Object value;
    public ObjectEncoder delegate;

    public Filter[] filters = null;

    public MimeObjectEncoder(ObjectEncoder delegate, Object value, String mimeType) {
        this.value = value;
        this.mimeType = mimeType;
        this.delegate = delegate;

    }

    @Override
    public Object getValue(Resource resource) {
        return value;
    }

    public ObjectEncoder getDelegate() {
        return delegate;
    }

    @Override
    public void encode(Object object, String mimeType, OutputStream outputStream) throws IOException {
        // A delegate takes precedence; the stored mimeType is used only in the error for
        // unsupported objects.
        if (delegate != null) {
            delegate.encode(object, mimeType, outputStream);
        } else {
            if (object instanceof  byte[]) {
                byte [] bytes = (byte [])object;
                outputStream.write(bytes);
            } else if (object instanceof String) {
                // Strings use the platform default charset; the writer is flushed but not closed,
                // so outputStream stays open for the caller.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, Charset.defaultCharset());
                String encoded = (String)object;
                outputStreamWriter.write(encoded);
                outputStreamWriter.flush();
            } else {
                UnsupportedTypeErrors.throwUnsupported("no object DCH for MIME type ", this.mimeType);
            }
        }
    }
}
