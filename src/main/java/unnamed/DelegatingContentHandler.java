/*
 * DataExporter that forwards deserialize and serialize to a delegate when one is set. With a null
 * delegate, deserialize falls back to the source's raw stream. In that case serialize reports an
 * error naming typeResolver's MIME type instead of writing anything.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingContentHandler implements DataExporter {
    public DataSource4 typeResolver;
    public DataExporter delegate;

    public TransferFlavor[] handlers = null;

    public DelegatingContentHandler(DataExporter item, DataSource4 typeResolver) {
        this.typeResolver = typeResolver;
        this.delegate = item;
    }

    @Override
    public Object deserialize(DataSource4 source) throws IOException {
        if (this.delegate != null) {
            return this.delegate.deserialize(source);
        }

        return source.openStream();
    }

    @Override
    public void serialize(Object object, String contentType, OutputStream outputStream) throws IOException {
        if (this.delegate != null) {
            this.delegate.serialize(object, contentType, outputStream);
        } else {
            // Nothing is written to outputStream on this path.
            ContentTypeErrors.report("no DCH for content type ", this.typeResolver.getMimeType());
        }
    }
}
