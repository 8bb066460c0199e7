/*
 * Interceptor that rewrites each request before passing it down the chain and then adapts the
 * response. Host, Connection, Accept-Encoding and User-Agent are added only when the caller left
 * them unset. Content-Type, the length headers and Cookie are set from the body and the cookie
 * store. After the call, the response headers go to the cookie store, and the response is rebuilt
 * against the caller's own request.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Adds the default request headers and cookies before calling the network, and transparently
 * decompresses gzip responses it asked for.
 */
public final class RequestHeaderInterceptor implements okhttp3.Interceptor {
    /**
     * Supplies the cookies for each request URL and receives the headers of each response.
     */
    public final CookieStore cookieJar;

    public RequestHeaderInterceptor(CookieStore cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override public Response2 intercept(okhttp3.Interceptor.Chain chain) {
        chain.getClass();
        ApiRequestBuilder userRequest = chain.request();

        ApiRequestBuilder.Builder requestBuilder = userRequest.newBuilder();

        ContentBody body = userRequest.body();
        if (body != null) {
            ContentType contentType = body.contentType();
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString());
            }

            // A known length sets Content-Length and drops Transfer-Encoding; -1 means unknown and
            // switches to chunked, so the two headers are never both sent.
            long contentLength = body.contentLength();
            if (contentLength != -1) {
                requestBuilder.header("Content-Length", Long.toString(contentLength));
                requestBuilder.removeHeader("Transfer-Encoding");
            } else {
                requestBuilder.header("Transfer-Encoding", "chunked");
                requestBuilder.removeHeader("Content-Length");
            }
        }

        if (userRequest.header("Host") == null) {
            requestBuilder.header("Host", Util.toHostHeader$default(userRequest.url(), false, 1, null));
        }

        if (userRequest.header("Connection") == null) {
            requestBuilder.header("Connection", "Keep-Alive");
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible for also decompressing
        // the transfer stream.
        boolean transparentGzip = false;
        // gzip is requested only when the caller set neither Accept-Encoding nor Range.
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
            transparentGzip = true;
            requestBuilder.header("Accept-Encoding", "gzip");
        }

        List<StoredCookie> cookies = cookieJar.load(userRequest.url());
        // A non-empty cookie list replaces any Cookie header the caller set.
        if (!cookies.isEmpty()) {
            requestBuilder.header("Cookie", buildCookieHeader(cookies));
        }

        if (userRequest.header("User-Agent") == null) {
            requestBuilder.header("User-Agent", "okhttp/4.12.0");
        }

        Response2 networkResponse = chain.proceed(requestBuilder.build());

        // Headers are passed to the cookie store for this URL before the response is rebuilt.
        HttpHeaderUtils.receiveHeaders(cookieJar, userRequest.url(), networkResponse.headers());

        // The response carries the caller's original request, not the rewritten one that was sent.
        Response2.Builder responseBuilder = networkResponse.newBuilder().request(userRequest);

        // The body is decompressed only when this interceptor asked for gzip, the server answered
        // with Content-Encoding gzip (compared case-insensitively) and the response promises a
        // body.
        if (transparentGzip
                && JvmStringsKt.equals("gzip", Response2.header$default(networkResponse, "Content-Encoding", null, 2, null), true)
                && HttpHeaderUtils.promisesBody(networkResponse)) {
            ResponseBody responseBody = networkResponse.body();
            if (responseBody != null) {
                GzipInput gzipSource = new GzipInput(responseBody.source());
                // The encoding and length headers are removed because the decompressed body no
                // longer matches them; the new body's length is given as -1 (unknown).
                responseBuilder.headers(networkResponse.headers().newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build());
                String contentType = Response2.header$default(networkResponse, "Content-Type", null, 2, null);
                responseBuilder.body(new SourceEntry(contentType, -1L, StreamFacade.buffer(gzipSource)));
            }
        }

        return responseBuilder.build();
    }

    /** Returns a 'Cookie' HTTP request header with all cookies, like {@code a=b; c=d}. */
    public final String buildCookieHeader(List<StoredCookie> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        int i = 0;

        for (Iterator<StoredCookie> iterator = cookies.iterator(); iterator.hasNext(); ++i) {
            int index = i;
            Object item = iterator.next();
            // Guards against the int index overflowing on very long lists.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            StoredCookie cookie = (StoredCookie)item;
            // The separator goes before every cookie but the first, so a single cookie gives "x=1"
            // and an empty list gives an empty string.
            if (index > 0) {
                cookieHeader.append("; ");
            }

            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }

        return cookieHeader.toString();
    }
}
