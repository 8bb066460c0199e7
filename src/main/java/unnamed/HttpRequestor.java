/*
 * Abstract HTTP client contract. startGet and startPost return a Request. The caller may write a
 * body through the stream from openOutputStream, which writeFrom and writeBytes open and then
 * close, and execute then yields a Response2 with the status code, body stream and headers.
 * Response2 normalizes headers when it is built. Connection and read timeouts are defined as
 * millisecond constants.
 */
package unnamed;

import com.dropbox.core.util.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class HttpRequestor {
    /**
     * 20,000 ms is 20 s for connecting. The read limit below is 120,000 ms, which is 2 minutes.
     */
    public static final long CONNECT_TIMEOUT_MILLIS = 20000;
    public static final long READ_TIMEOUT_MILLIS = 120000;

    public static final class Header {
        public final String name;

        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static abstract class Request {
        public abstract Response2 execute() throws IOException;

        public abstract OutputStream openOutputStream();

        public abstract void setProgressListener(IOUtil.ProgressListener progressListener);

        /**
         * The body stream is closed even when IOUtil.copyStreamToStream throws. inputStream is never closed
         * here, so the caller still owns it.
         */
        public void writeFrom(InputStream inputStream) throws IOException {
            OutputStream openOutputStream = openOutputStream();
            try {
                IOUtil.copyStreamToStream(inputStream, openOutputStream);
            } finally {
                openOutputStream.close();
            }
        }

        /**
         * Writes the whole array in one call. Like writeFrom, it closes the body stream in finally
         * even if the write throws.
         */
        public void writeBytes(byte[] bArr) throws IOException {
            OutputStream openOutputStream = openOutputStream();
            try {
                openOutputStream.write(bArr);
            } finally {
                openOutputStream.close();
            }
        }

        public abstract void finish();
    }

    public static final class Response2 {
        public final InputStream body;

        public final Map<String, List<String>> headers;
        public final int statusCode;

        /**
         * Headers pass through normalizeHeaders here. The body stream is stored as given and is
         * not closed by this class.
         */
        public Response2(int i, InputStream inputStream, Map<String, ? extends List<String>> map) {
            this.statusCode = i;
            this.body = inputStream;
            this.headers = normalizeHeaders(map);
        }

        // Case-insensitive, read-only copy that skips blank header names.
        public static final Map<String, List<String>> normalizeHeaders(Map<String, ? extends List<String>> map) {
            // For example, keys "Content-Type" and "content-type" map to one entry, and the one
            // iterated later replaces the earlier. Null and whitespace-only keys such as "  " are
            // dropped, and each value list is wrapped in a read-only view.
            TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
                if (!(entry.getKey() == null || entry.getKey().trim().length() == 0)) {
                    treeMap.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
                }
            }
            return Collections.unmodifiableMap(treeMap);
        }

        public final int getStatusCode() {
            return this.statusCode;
        }

        public final InputStream getBody() {
            return this.body;
        }

        public final Map<String, List<String>> getHeaders() {
            return this.headers;
        }
    }

    public abstract Request startGet(String url, Iterable<Header> iterable) throws IOException;

    public abstract Request startPost(String url, Iterable<Header> iterable) throws IOException;
}
