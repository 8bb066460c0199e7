/*
 * Wraps one HTTP response from a low-level transport. The constructor reads the status, reason,
 * encoding and headers once, optionally logs a summary, and takes the content type from the
 * response or, failing that, from the headers. getContent opens the body lazily on first call, may
 * wrap it for gzip, logging and buffering, and caches it, so parseAs, copyContentTo and
 * getContentAsString share one stream. hasMessageBody closes the content when the method or status
 * rules out a body, and dispose closes the content before disconnecting the transport.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class HttpResponseContent {
    /**
     * Set after the first getContent attempt, so a null or empty body is not fetched again.
     */
    public boolean streamOpened;
    public InputStream contentStream;
    public final com.google.api.client.http.HttpRequest response;
    /**
     * When true, getContent hands back the raw stream with no gzip decoding and no buffering.
     */
    public final boolean uncompressed;
    public int contentLoggingLimit;
    public boolean loggable;
    public LowLevelResponse lowLevelResponse;
    public final String contentEncoding;
    public final int statusCode;
    public final String reasonPhrase;
    public final String contentType;
    public final MediaTypeValue mediaType;

    public HttpResponseContent(
            com.google.api.client.http.HttpRequest httpRequest,
            LowLevelResponse lowLevelResponse) {
        this.response = httpRequest;
        this.uncompressed = httpRequest.getResponseReturnRawInputStream();
        this.contentLoggingLimit = httpRequest.getContentLoggingLimit();
        this.loggable = httpRequest.isLoggingEnabled();
        LowLevelResponse httpResponse2 = lowLevelResponse;
        this.lowLevelResponse = httpResponse2;
        this.contentEncoding = httpResponse2.getContentEncoding();
        int sc = lowLevelResponse.getStatusCode();
        // A negative status code from the transport is stored as 0.
        this.statusCode = (sc < 0) ? 0 : sc;
        this.reasonPhrase = lowLevelResponse.getReasonPhrase();
        Logger logger = HttpTransport.LOG;
        // Logging requires both the request flag and a logger accepting CONFIG; otherwise sb stays
        // null and readFrom receives null, so nothing is collected.
        boolean loggable =
                this.loggable
                        && logger.isLoggable(Level.CONFIG);
        StringBuilder sb =
                loggable ? new StringBuilder() : null;
        if (loggable) {
            sb.append("-------------- RESPONSE --------------").append(TextBytes.LINE_SEPARATOR);
            String sh = lowLevelResponse.getStatusLine();
            // Prefers the transport's own status line; otherwise builds one from code and reason,
            // such as 404 followed by a space and the reason.
            if (sh != null) {
                sb.append(sh);
            } else {
                sb.append(this.statusCode);
                String rp = this.reasonPhrase;
                if (rp != null) {
                    sb.append(' ').append(rp);
                }
            }
            sb.append(TextBytes.LINE_SEPARATOR);
        }
        httpRequest.getResponseHeaders().readFrom(this.lowLevelResponse, loggable ? sb : null);
        String spv = this.lowLevelResponse.getContentType();
        // Falls back to the Content-Type header that readFrom just parsed.
        if (spv == null) {
            spv = httpRequest.getResponseHeaders().getContentType();
        }
        this.contentType = spv;
        this.mediaType = parseMediaType(this.contentType);
        if (loggable) {
            logger.config(sb.toString());
        }
    }

    /**
     * Returns null instead of throwing for a missing or unparsable type, so mediaType may be null
     * everywhere else.
     */
    public static MediaTypeValue parseMediaType(String contentType) {
        if (contentType != null) {
            try {
                return new MediaTypeValue(contentType);
            } catch (IllegalArgumentException e) {
            }
        }
        return null;
    }

    public <T> T parseAs(Class<T> dataClass) {
        // HEAD requests and bodiless statuses return null without calling the parser;
        // hasMessageBody has already closed the content.
        if (!hasMessageBody()) {
            return null;
        }
        return this.response.getParser().parseAndClose(getContent(), getCharset(), dataClass);
    }

    public ResponseHeaders getHeaders() {
        return this.response.getResponseHeaders();
    }

    /**
     * An explicit charset parameter wins; application/json and text/csv default to UTF-8; any
     * other type, or no media type, falls back to ISO-8859-1. For example, text/plain gives
     * ISO-8859-1.
     */
    public Charset getCharset() {
        if (this.mediaType != null) {
            Charset charset = this.mediaType.getCharsetParameter();
            if (charset != null) {
                return this.mediaType.getCharsetParameter();
            }
            if ("application".equals(this.mediaType.getType()) && "json".equals(this.mediaType.getSubType())) {
                return StandardCharsets.UTF_8;
            }
            if ("text".equals(this.mediaType.getType()) && "csv".equals(this.mediaType.getSubType())) {
                return StandardCharsets.UTF_8;
            }
        }
        return StandardCharsets.ISO_8859_1;
    }

    public com.google.api.client.http.HttpRequest getRequest() {
        return this.response;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getReasonPhrase() {
        return this.reasonPhrase;
    }

    public String getContentType2() {
        return this.contentType;
    }

    public boolean isSuccessStatusCode() {
        return HttpStatusCodes.isSuccess(this.statusCode);
    }

    public void copyContentTo(OutputStream out) throws IOException {
        StreamUtils.copyStream(getContent(), out);
    }

    public String getContentAsString() throws IOException {
        InputStream content = getContent();
        // A missing body yields an empty string rather than null.
        if (content == null) {
            return "";
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        StreamUtils.copyStream(content, bout);
        return bout.toString(getCharset().name());
    }

    public final boolean hasMessageBody() {
        int statusCode = getStatusCode();
        String requestMethod = getRequest().getRequestMethod();
        // Statuses 100 to 199 (statusCode / 100 is 1), 204 and 304 carry no body, and neither does
        // a HEAD response; the content is closed before returning false.
        if (requestMethod.equals("HEAD") || statusCode / 100 == 1 || statusCode == 204 || statusCode == 304) {
            disconnect();
            return false;
        }
        return true;
    }

    public InputStream getContent() {
        try {
            if (!this.streamOpened) {
                InputStream lowLevelResponseContent = this.lowLevelResponse.getContent();
                if (lowLevelResponseContent != null) {
                    try {
                        // Gzip decoding applies only when raw output is off and the encoding,
                        // trimmed and lowercased, is gzip or x-gzip, so " GZIP " also matches.
                        if (!this.uncompressed) {
                            String contentEncoding = this.contentEncoding;
                            if (contentEncoding != null) {
                                String contentEncoding2 = contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                                if ("gzip".equals(contentEncoding2) || "x-gzip".equals(contentEncoding2)) {
                                    lowLevelResponseContent = GzipStreams.newGzipStream(new CloseOnceInputStream(lowLevelResponseContent));
                                }
                            }
                        }
                        Logger logger = HttpTransport.LOG;
                        // The logging wrapper sits outside the gzip stream, so it sees decoded
                        // bytes, up to contentLoggingLimit.
                        if (this.loggable && logger.isLoggable(Level.CONFIG)) {
                            lowLevelResponseContent = new LoggedInputStream(
                                    lowLevelResponseContent, logger, Level.CONFIG, this.contentLoggingLimit);
                        }
                        if (this.uncompressed) {
                            this.contentStream = lowLevelResponseContent;
                        } else {
                            this.contentStream = new BufferedInputStream(lowLevelResponseContent);
                        }
                    } catch (EOFException e) {
                        lowLevelResponseContent.close();
                    } catch (Throwable th) {
                        // Any other failure closes the underlying stream and propagates.
                        lowLevelResponseContent.close();
                        throw th;
                    }
                }
                this.streamOpened = true;
            }
            return this.contentStream;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException escape although the method
            // declares none.
            throw rethrow(thrown);
        }
    }

    public void disconnect() {
        try {
            if (this.lowLevelResponse != null) {
                // Closes the transport's own content stream, not the wrapped one; the connection
                // stays open until dispose.
                InputStream content = this.lowLevelResponse.getContent();
                if (content != null) {
                    content.close();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void dispose() {
        disconnect();
        // The content is closed first, then the transport is disconnected.
        this.lowLevelResponse.disconnect();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
