/*
 * Writes the stored content at the path given at construction to the caller's output stream, using
 * the stored headers and encoding. The request argument is not used. Any IOException from the data
 * store is logged at debug level and not rethrown, so the method returns normally even when
 * writing fails.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes stored compressed content to an output stream.
 */
public class CompressedContentResponder implements io.milton.http.throw_.try_ {
    public static final Logger3 LOG = LoggerFactory.getLogger(CompressedContentResponder.class);
    public final DataStore contentWriter;
    public final Map<String, String> headers;
    public final String encoding;
    public final String path;

    public CompressedContentResponder(DataStore contentWriter, Map<String, String> headers, String encoding, String path) {
        this.contentWriter = contentWriter;
        this.headers = headers;
        this.encoding = encoding;
        this.path = path;
    }

    @Override
    public void for__4(io.milton.http.throw_ request, OutputStream out){
        try {
            // lets the compiler accept the IOException catch below
            if (false) {
                throw (IOException) null;
            }
            // The same path, headers and encoding are used on every call, so one instance always
            // serves the same stored entry.
            contentWriter.writeTo(path, out, null, headers, encoding);
        } catch (IOException e) {
            // Nothing is rethrown here, so whatever reached the stream before the failure stays
            // there and the caller gets no signal apart from this log line.
            LOG.debugWithThrowable("IOException sending compressed content", e);
        }
    }
}
