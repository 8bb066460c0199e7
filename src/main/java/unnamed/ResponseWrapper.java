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

/**
 * Reads status, headers and content type once at construction. The content stream is built lazily
 * on the first getContent call.
 */
public final class ResponseWrapper {

    /** Request that produced this response. */
    public final com.google.api.client.http.HttpRequest response;

    /** Low-level response. */
    public LowLevelResponse lowLevelResponse;

    /** Input stream content. */
    public InputStream contentStream;

    /** Whether the {@link #contentStream} was retrieved. */
    public boolean streamInitialized;

    /** HTTP status code. */
    public final int statusCode;

    /** HTTP status message or {@code null}. */
    public final String statusMessage;

    /** Content type from the response or its headers, or {@code null} for none. */
    public final String contentType;

    /**
     * Content-Encoding of the low-level response. Only gzip or x-gzip, trimmed and in any case, is
     * decoded in getContent.
     */
    public final String contentEncoding;

    /** {@link MediaType} parsed from {@link #contentType} or {@code null} for none. */
    public final MediaType mediaType;

    /** Whether the content is returned without decoding or buffering. */
    public final boolean rawStream;

    /** Maximum number of content bytes to log. */
    public int contentLoggingLimit;

    /** Whether logging is enabled on the response. */
    public boolean loggingEnabled;

    public ResponseWrapper(com.google.api.client.http.HttpRequest response, LowLevelResponse
            lowLevelResponse) {
        this.response = response;
        // request
        rawStream = response.getResponseReturnRawInputStream();
        contentLoggingLimit = response.getContentLoggingLimit();
        loggingEnabled = response.isLoggingEnabled();
        // response
        this.lowLevelResponse = lowLevelResponse;
        contentEncoding = lowLevelResponse.getContentEncoding();
        int code = lowLevelResponse.getStatusCode();
        // Negative status codes are stored as 0.
        statusCode = code < 0 ? 0 : code;
        statusMessage = lowLevelResponse.getReasonPhrase();
        Logger logger = HttpMethods.LOGGER;
        // The log buffer exists only when logging is enabled and the logger accepts CONFIG.
        // Otherwise fromHttpResponse gets null.
        boolean loggable = loggingEnabled && logger.isLoggable(Level.CONFIG);
        StringBuilder logbuf = null;
        if (loggable) {
            logbuf = new StringBuilder();
            logbuf.append("-------------- RESPONSE --------------").append(StringUtils.LINE_SEPARATOR);
            String statusLine = lowLevelResponse.getStatusLine();
            if (statusLine != null) {
                logbuf.append(statusLine);
            } else {
                logbuf.append(statusCode);
                if (statusMessage != null) {
                    logbuf.append(' ').append(statusMessage);
                }
            }
            logbuf.append(StringUtils.LINE_SEPARATOR);
        }
        // Headers must be filled before the content type fallback below, which reads them.
        response.getResponseHeaders().fromHttpResponse(lowLevelResponse, logbuf);
        String contentType = lowLevelResponse.getContentType();
        // The low-level content type wins. The header value is used only when it is null.
        if (contentType == null) {
            contentType = response.getResponseHeaders().getContentType();
        }
        this.contentType = contentType;
        mediaType = parseMediaType(contentType);

        if (loggable) {
            // Logged after fromHttpResponse has had the chance to append to the buffer.
            logger.config(logbuf.toString());
        }
    }

    /**
     * A malformed content type gives a null media type, so the constructor does not fail on it.
     */
    public static MediaType parseMediaType(String contentType) {
        if (contentType == null) {
            return null;
        }
        try {
            return new MediaType(contentType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Returns the HTTP status code. */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the {@link Charset} of the media type.
     *
     * <p>Without one, JSON and CSV content is read as {@link StandardCharsets#UTF_8}, anything else
     * as {@link StandardCharsets#ISO_8859_1}.
     */
    public Charset getCharset() {
        if (mediaType != null) {
            Charset charset = mediaType.getCharset();
            if (charset != null) return mediaType.getCharset();
            if ("application".equals(mediaType.getType()) && "json".equals(mediaType.getSubtype())) {
                return StandardCharsets.UTF_8;
            }
            if ("text".equals(mediaType.getType()) && "csv".equals(mediaType.getSubtype())) {
                return StandardCharsets.UTF_8;
            }
        }
        // Used both when there is no media type and when it has no charset and is neither JSON nor
        // CSV.
        return StandardCharsets.ISO_8859_1;
    }

    /**
     * Returns the HTTP status message.
     *
     * @return HTTP status message or {@code null}
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Returns whether the response can have a body: the request is not a HEAD request and the
     * status code is neither 1xx, 204 nor 304. Otherwise the content is closed.
     */
    public final boolean hasMessageBody() {
        int code = getStatusCode();
        // code / 100 == 1 covers 100..199. When no body is possible, the content is closed as a
        // side effect.
        if (!getRequest().getRequestMethod().equals("HEAD")
                && code / 100 != 1
                && code != 204
                && code != 304) {
            return true;
        }
        disconnect();
        return false;
    }

    /** Closes the content stream of the low-level response, if there is one. */
    public void disconnect() {
        try {
            if (lowLevelResponse != null) {
                InputStream content = lowLevelResponse.getContent();
                if (content != null) {
                    content.close();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows IOException from close without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the raw {@code Content-Type} or {@code null} if unspecified.
     *
     * @return raw {@code Content-Type} or {@code null} if unspecified
     */
    public String getRawContentType() {
        return contentType;
    }

    /**
     * Returns whether the request was successful based on the status code.
     *
     * @return whether the request was successful based on status code
     */
    public boolean isSuccess() {
        return StatusCodes.isSuccess(statusCode);
    }

    /** Closes the content and disposes the low-level response. */
    public void dispose() {
        disconnect();
        // Unlike disconnect, this needs a non-null lowLevelResponse.
        lowLevelResponse.dispose();
    }

    /**
     * Returns the HTTP response headers.
     *
     * @return HTTP response headers
     */
    public HttpHeaders getHeaders() {
        return response.getResponseHeaders();
    }

    /**
     * Downloads the content from the HTTP response and writes it into the given output stream. The
     * stream is not flushed.
     */
    public void download(OutputStream outputStream) throws IOException {
        Streams.copy(getContent(), outputStream);
    }

    /**
     * Parses the content of the HTTP response from {@link #getContent()} into the given class with
     * the parser of the request.
     *
     * @return the parsed value, or {@code null} if the response has no body
     */
    public <T> T parseAs(Class<T> dataClass) {
        // A response without a body yields null, and its content has already been closed by
        // hasMessageBody.
        if (!hasMessageBody()) {
            return null;
        }
        com.google.api.client.http.HttpRequest request = getRequest();
        return request.getParser().parseAndClose(getContent(), getCharset(), dataClass);
    }


    /** Returns the request. */
    public com.google.api.client.http.HttpRequest getRequest() {
        return response;
    }

    /**
     * Returns the content of the HTTP response as a {@code String}.
     *
     * @return content of the HTTP response, or {@code ""} if the content is missing
     */
    public String getContentAsString() throws IOException {
        InputStream content = getContent();
        if (content == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Streams.copy(content, out);
        // Bytes are decoded with getCharset, so content without a charset is read as ISO-8859-1
        // unless it is JSON or CSV.
        return out.toString(getCharset().name());
    }

    /**
     * Returns the content of the HTTP response.
     *
     * <p>Unless the raw stream flag is set, gzip content is decoded and the stream is buffered. With
     * logging enabled, the stream logs what is read.
     */
    public InputStream getContent() {
        try {
            // Built only once. Later calls return the same stream, or null if the first attempt
            // found no content or empty gzip.
            if (!streamInitialized) {
                InputStream content = lowLevelResponse.getContent();
                if (content != null) {
                    try {
                        if (!rawStream) {
                            String contentEncoding = this.contentEncoding;
                            if (contentEncoding != null) {
                                contentEncoding = contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                                if ("gzip".equals(contentEncoding) || "x-gzip".equals(contentEncoding)) {
                                    content = GzipStreams.openGzip(new CloseTrackingInputStream(content));
                                }
                            }
                        }
                        Logger logger = HttpMethods.LOGGER;
                        // Wrapped after gzip decoding, so the logged bytes are the decoded
                        // content.
                        if (loggingEnabled && logger.isLoggable(Level.CONFIG)) {
                            content =
                                    new LoggingInputStream(
                                            content, logger, Level.CONFIG, contentLoggingLimit);
                        }
                        // The raw mode stream is returned unbuffered.
                        contentStream = rawStream ? content : new BufferedInputStream(content);
                    } catch (EOFException e) {
                        // Empty gzip content.
                        content.close();
                    } catch (Throwable e) {
                        // streamInitialized stays false, so a later call tries again.
                        content.close();
                        throw e;
                    }
                }
                streamInitialized = true;
            }
            return contentStream;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call sites, so checked exceptions escape
        // undeclared. Callers write "throw" so the method type-checks.
        throw (T) thrown;
    }
}
