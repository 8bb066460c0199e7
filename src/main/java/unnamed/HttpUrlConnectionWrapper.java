/*
 * Wraps an HttpURLConnection, forwarding each call and recording the request's progress into a
 * ConnectionStats. The first call to connect or to ensureConnected resets the clock and stamps the
 * start time. ensureConnected runs before most response-side getters and also records the HTTP
 * method. Response codes, content types and the user agent are copied into the stats as they pass
 * through, and returned streams are wrapped together with the stats and the clock. When a
 * forwarded call throws IOException, the completion time is recorded and HttpHelper.closeResponse
 * gets the stats before the exception is rethrown. disconnect and the non-stream content paths
 * record completion and then build the stats.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionWrapper {
    /**
     * Shared logger; in this class it only notes a failed response-code read in getErrorStream.
     */
    public static final DebugLogger log = DebugLogger.getInstance();
    /**
     * Every method forwards to this connection; the wrapper adds stats recording around the calls.
     */
    public final HttpURLConnection connection;
    /**
     * Wall-clock start time in microseconds. It stays -1 until connect or ensureConnected first
     * runs, and that first run is the only time the clock is reset.
     */
    public long requestTime = -1;
    /**
     * Elapsed microseconds at the first getResponseCode or getResponseMessage call. It is -1
     * before that, so time-to-response-initiated is recorded only once.
     */
    public long responseTime = -1;
    /**
     * Collects the URL, method, codes, timings and sizes across calls, and is handed to the stream
     * wrappers and to HttpHelper.
     */
    public final ConnectionStats stats;
    /**
     * Reset when the request starts; each later elapsedMicros reading is a stage time sent to the
     * stats.
     */
    public final ClockTime timeSource;

    /**
     * The URL is written to the stats at construction, before any timing begins.
     */
    public HttpUrlConnectionWrapper(HttpURLConnection httpURLConnection, ClockTime clockTime, ConnectionStats connectionStats) {
        this.connection = httpURLConnection;
        this.stats = connectionStats;
        this.timeSource = clockTime;
        connectionStats.setUrl(this.connection.getURL().toString());
    }

    /**
     * Request-side getters and setters like this one forward directly and touch neither the stats
     * nor the start time.
     */
    public boolean getUseCaches() {
        return this.connection.getUseCaches();
    }

    /**
     * Response-side getters call ensureConnected first so that the start time and method are in
     * the stats; ensureConnected itself does not call connect.
     */
    public long getLastModified() {
        ensureConnected();
        return this.connection.getLastModified();
    }

    public void setAllowUserInteraction(boolean allowUserInteraction) {
        this.connection.setAllowUserInteraction(allowUserInteraction);
    }

    public String getContentEncoding() {
        ensureConnected();
        return this.connection.getContentEncoding();
    }

    public void setChunkedStreamingMode(int chunkLength) {
        this.connection.setChunkedStreamingMode(chunkLength);
    }

    public boolean getAllowUserInteraction() {
        return this.connection.getAllowUserInteraction();
    }

    public int getContentLength() {
        ensureConnected();
        return this.connection.getContentLength();
    }

    public long getContentLengthLong() {
        ensureConnected();
        return this.connection.getContentLengthLong();
    }

    public String getContentType() {
        ensureConnected();
        return this.connection.getContentType();
    }

    /**
     * Does not stamp the start time. A null stream is returned as it is; any other stream is
     * wrapped and shares the stats and clock. On failure, the completion time is recorded and the
     * response is closed before the exception is rethrown.
     */
    public OutputStream getOutputStream() throws IOException {
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            return outputStream == null ? outputStream : new CountingOutputStream(outputStream, this.stats, this.timeSource);
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    public void setConnectTimeout(int timeout) {
        this.connection.setConnectTimeout(timeout);
    }

    public long getHeaderFieldLong(String name, long defaultValue) {
        ensureConnected();
        return this.connection.getHeaderFieldLong(name, defaultValue);
    }

    public void setDefaultUseCaches(boolean defaultUseCaches) {
        this.connection.setDefaultUseCaches(defaultUseCaches);
    }

    public int getConnectTimeout() {
        return this.connection.getConnectTimeout();
    }

    /**
     * Equality and hash code come from the wrapped connection; the argument is passed on as given,
     * not unwrapped.
     */
    @Override
    public boolean equals(Object other) {
        return this.connection.equals(other);
    }

    public Map<String, List<String>> getHeaderFields() {
        ensureConnected();
        return this.connection.getHeaderFields();
    }

    public void setDoInput(boolean doInput) {
        this.connection.setDoInput(doInput);
    }

    public long getDate() {
        ensureConnected();
        return this.connection.getDate();
    }

    public long getIfModifiedSince() {
        return this.connection.getIfModifiedSince();
    }

    public void addRequestProperty(String key, String value) {
        this.connection.addRequestProperty(key, value);
    }

    public void setDoOutput(boolean doOutput) {
        this.connection.setDoOutput(doOutput);
    }

    /**
     * The response code is recorded before the content is fetched. A stream result is wrapped, and
     * its stats are not built here. Any other result counts as complete, so the content type, the
     * Content-Length (-1 when unknown) and the completion time are set, and the stats are built.
     */
    public Object getContent() throws IOException {
        ensureConnected();
        Object content;
        try {
            this.stats.setResponseCode(this.connection.getResponseCode());
            content = this.connection.getContent();
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
        if (content instanceof InputStream) {
            this.stats.setResponseContentType(this.connection.getContentType());
            return new InputStreamWrapper((InputStream) content, this.stats, this.timeSource);
        }
        this.stats.setResponseContentType(this.connection.getContentType());
        this.stats.setResponsePayloadBytes(this.connection.getContentLength());
        this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
        this.stats.build();
        return content;
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        this.connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public int hashCode() {
        return this.connection.hashCode();
    }

    public void setFixedLengthStreamingMode(long contentLength) {
        this.connection.setFixedLengthStreamingMode(contentLength);
    }

    /**
     * Only the first response-side call sets responseTime. For example, if the clock was reset at
     * connect and this call comes 1500 µs later, time-to-response-initiated is 1500, and later
     * calls keep that value.
     */
    public int getResponseCode() throws IOException {
        ensureConnected();
        if (this.responseTime == -1) {
            this.responseTime = this.timeSource.elapsedMicros();
            this.stats.setTimeToResponseInitiated(this.responseTime);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.stats.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    /**
     * This method declares no IOException, so a failed response-code read is only logged. A null
     * error stream, as when there is no error body, comes back unwrapped.
     */
    public InputStream getErrorStream() {
        ensureConnected();
        try {
            this.stats.setResponseCode(this.connection.getResponseCode());
        } catch (IOException unused) {
            log.debug("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = this.connection.getErrorStream();
        return errorStream != null ? new InputStreamWrapper(errorStream, this.stats, this.timeSource) : errorStream;
    }

    /**
     * Uses the same first-call timing as getResponseCode; the message is read before the code is
     * copied into the stats.
     */
    public String getResponseMessage() throws IOException {
        ensureConnected();
        if (this.responseTime == -1) {
            this.responseTime = this.timeSource.elapsedMicros();
            this.stats.setTimeToResponseInitiated(this.responseTime);
        }
        try {
            String responseMessage = this.connection.getResponseMessage();
            this.stats.setResponseCode(this.connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    public String getRequestMethod() {
        return this.connection.getRequestMethod();
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        this.connection.setIfModifiedSince(ifModifiedSince);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.connection.setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeout) {
        this.connection.setReadTimeout(timeout);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        this.connection.setRequestMethod(method);
    }

    /**
     * The key is matched ignoring case, so any spelling of User-Agent reaches the stats; the
     * header is forwarded in every case.
     */
    public void setRequestProperty(String key, String value) {
        if ("User-Agent".equalsIgnoreCase(key)) {
            this.stats.setUserAgent(value);
        }
        this.connection.setRequestProperty(key, value);
    }

    public long getExpiration() {
        ensureConnected();
        return this.connection.getExpiration();
    }

    /**
     * Starts timing only if nothing has started it yet; unlike ensureConnected, it does not record
     * the HTTP method.
     */
    public void connect() throws IOException {
        if (this.requestTime == -1) {
            this.timeSource.reset();
            this.requestTime = this.timeSource.getWallTimeMicros();
            this.stats.setRequestStartTime(this.requestTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    public void setUseCaches(boolean useCaches) {
        this.connection.setUseCaches(useCaches);
    }

    /**
     * Later calls keep the first start time but set the method again each time. When there is no
     * request method, a set doOutput flag means POST and otherwise GET.
     */
    public final void ensureConnected() {
        if (this.requestTime == -1) {
            this.timeSource.reset();
            this.requestTime = this.timeSource.getWallTimeMicros();
            this.stats.setRequestStartTime(this.requestTime);
        }
        String requestMethod = getRequestMethod();
        if (requestMethod != null) {
            this.stats.setHttpMethod(requestMethod);
        } else if (getDoOutput()) {
            this.stats.setHttpMethod("POST");
        } else {
            this.stats.setHttpMethod("GET");
        }
    }

    /**
     * The code and content type go into the stats before the stream is requested; an IOException
     * from any of the three calls closes the response in the stats.
     */
    public InputStream getInputStream() throws IOException {
        ensureConnected();
        try {
            this.stats.setResponseCode(this.connection.getResponseCode());
            this.stats.setResponseContentType(this.connection.getContentType());
            InputStream inputStream = this.connection.getInputStream();
            return inputStream != null ? new InputStreamWrapper(inputStream, this.stats, this.timeSource) : inputStream;
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    public boolean getInstanceFollowRedirects() {
        return this.connection.getInstanceFollowRedirects();
    }

    public Map<String, List<String>> getRequestProperties() {
        return this.connection.getRequestProperties();
    }

    public String getHeaderField(int n) {
        ensureConnected();
        return this.connection.getHeaderField(n);
    }

    public boolean usingProxy() {
        return this.connection.usingProxy();
    }

    public String getHeaderField(String name) {
        ensureConnected();
        return this.connection.getHeaderField(name);
    }

    public long getHeaderFieldDate(String name, long defaultValue) {
        ensureConnected();
        return this.connection.getHeaderFieldDate(name, defaultValue);
    }

    /**
     * Does not call ensureConnected, yet a failure still records completion and closes the
     * response in the stats.
     */
    public Permission getPermission() throws IOException {
        try {
            return this.connection.getPermission();
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
    }

    public boolean getDefaultUseCaches() {
        return this.connection.getDefaultUseCaches();
    }

    public int getHeaderFieldInt(String name, int defaultValue) {
        ensureConnected();
        return this.connection.getHeaderFieldInt(name, defaultValue);
    }

    public URL getURL() {
        return this.connection.getURL();
    }

    /**
     * Follows the same flow as getContent, passing the accepted class list to getContent(Class[]).
     */
    public Object getContentWith(Class[] clsArr) throws IOException {
        ensureConnected();
        Object content;
        try {
            this.stats.setResponseCode(this.connection.getResponseCode());
            content = this.connection.getContent(clsArr);
        } catch (IOException e) {
            this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
            HttpHelper.closeResponse(this.stats);
            throw e;
        }
        if (content instanceof InputStream) {
            this.stats.setResponseContentType(this.connection.getContentType());
            return new InputStreamWrapper((InputStream) content, this.stats, this.timeSource);
        }
        this.stats.setResponseContentType(this.connection.getContentType());
        this.stats.setResponsePayloadBytes(this.connection.getContentLength());
        this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
        this.stats.build();
        return content;
    }

    public boolean getDoInput() {
        return this.connection.getDoInput();
    }

    public String getHeaderFieldKey(int n) {
        ensureConnected();
        return this.connection.getHeaderFieldKey(n);
    }

    @Override
    public String toString() {
        return this.connection.toString();
    }

    public String getRequestProperty(String key) {
        return this.connection.getRequestProperty(key);
    }

    /**
     * The completion time is recorded and the stats are built before the connection is dropped. If
     * a content path has already built the stats, build runs again here.
     */
    public void disconnect() {
        this.stats.setTimeToResponseCompleted(this.timeSource.elapsedMicros());
        this.stats.build();
        this.connection.disconnect();
    }

    public int getReadTimeout() {
        return this.connection.getReadTimeout();
    }

    public boolean getDoOutput() {
        return this.connection.getDoOutput();
    }
}
