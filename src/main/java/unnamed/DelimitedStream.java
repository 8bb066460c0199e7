/*
 * Byte source that writes a multipart part's body and then a CRLF delimiter to a reader, moving on
 * to the delimiter only after the body is finished.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DelimitedStream extends ByteSink3 {
    public static final byte[] CRLF = {13, 10};
    public MultipartPart bodyStream;
    public Pipe delimiterStream;

    public DelimitedStream(Context3 context, AssetMetadata assembler, RequestMeta reader, byte[] content) {
        this.bodyStream = new MultipartPart(context, assembler, reader, content);
        this.delimiterStream = new ByteArrayBody(context, CRLF);
    }

    @Override
    public boolean isFinished() {
        return this.delimiterStream.isFinished();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return this.bodyStream.getInputStream();
    }

    @Override
    public void writeTo(ByteReader reader) throws IOException {
        // Keeps writing while the reader is ready, so one call may stop partway through the body
        // or the delimiter and resume on the next call.
        while (reader.isReady()) {
            if (!this.bodyStream.isFinished()) {
                this.bodyStream.writeTo(reader);
            } else if (!this.delimiterStream.isFinished()) {
                this.delimiterStream.writeTo(reader);
            } else {
                return;
            }
        }
    }
}
