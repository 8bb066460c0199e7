/*
 * Response that hands out a writer for the body and writes its serialized header set to the
 * transaction's sink on the first commit. The constructor wires the body buffer, the writer, the
 * sink and the headers from the child parts. The committed flag keeps header output to a single
 * write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class HttpResponseOutputStream extends HttpResponse implements CommitOutputStream {

    public org.simpleframework.http.core.for_ responseWriter;

    public BodyBuffer bodyBuffer;

    public SocketConnection2 transaction;

    public ByteSink2 outputStream;

    public HeaderInfo responseHeaders;

    public boolean committed;

    public HttpResponseOutputStream(ResponseSource parent, ResponseParts child, EventSource2 timeSource) {
        bodyBuffer = new BodyBuffer(parent, this);
        responseWriter = new org.simpleframework.http.core.for_(bodyBuffer, child, timeSource);
        transaction = child.getMeta();
        outputStream = transaction.getReader();
        responseHeaders = child.getHeader();
    }

    @Override
    public void writeByte(int b) {
        // The argument is stored as the Content-Length header value through setIntValue.
        setIntValue("Content-Length", b);
    }

    @Override
    public OutputStream getOutputStream() {
        return responseWriter;
    }

    @Override
    public void close() {
        responseWriter.close();
    }

    @Override
    public void commit() throws IOException {
        // Repeated commits are no-ops once the flag is set.
        if (!committed) {
            HeaderEntry contentLengthEntry = responseHeaders.getEntry(false);
            if (contentLengthEntry != null) {
                writeHeaders(contentLengthEntry);
            }

            byte[] headerBytes = toBytes();
            outputStream.writeBytes(headerBytes);
            // The flag is set only after writeBytes returns, so a commit whose write throws can be
            // retried.
            committed = true;
        }
    }

    public final void writeHeaders(HeaderEntry contentLengthEntry) {
        String contentLengthValue = contentLengthEntry.getValue();
        // If resolveHeader returns an entry for the value, it replaces the original. Whichever
        // entry is kept is written only when isWritable holds.
        HeaderEntry entry = resolveHeader(contentLengthValue);
        if (entry != null) {
            contentLengthEntry = entry;
        }

        if (contentLengthEntry.isWritable()) {
            writeHeader(contentLengthEntry);
        }
    }
}
