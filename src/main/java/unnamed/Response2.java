/*
 * HTTP response record paired with a Builder. A response keeps its request, protocol, status code
 * and message, headers, an optional body, the network, cache and prior responses linked to it, the
 * send and receive times, and a trailers source. Headers are read by name with an optional
 * fallback, authentication challenges are parsed only for codes 401 and 407, and Cache-Control is
 * parsed once and then kept. A Builder either starts empty or copies an existing response through
 * newBuilder, checks linked responses as they are set, and refuses in build a negative code or a
 * missing request, protocol or message.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;

public final class Response2 implements Closeable {
    public final ApiRequestBuilder request;

    @NotNull
    public final Protocol2 protocol;

    @NotNull
    public final String message;
    public final int code;
    public final Handshake handshake;

    @NotNull
    public final Header headers;
    public final ResponseBody body;
    /**
     * Linked responses set through the Builder are checked there: networkResponse and
     * cacheResponse must have no body and no links of their own, while priorResponse only has to
     * have no body.
     */
    public final Response2 networkResponse;
    public final Response2 cacheResponse;
    public final Response2 priorResponse;
    /**
     * Millisecond times for when the request went out and the response came back; a Builder that
     * never sets them leaves both at 0.
     */
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange trailers;
    /**
     * Filled in lazily by getCacheControl and then reused; it stays null until the first call.
     */
    public CacheControl cacheControl;

    public Response2(@NotNull ApiRequestBuilder request, @NotNull Protocol2 protocol, @NotNull String message, int code, Handshake handshake, @NotNull Header headers, ResponseBody body, Response2 networkResponse, Response2 cacheResponse, Response2 priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange trailers) {
        super();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.trailers = trailers;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Only 2xx codes pass: 200 and 299 succeed, while 199, 300 and 304 do not.
     */
    public final boolean isSuccessful() {
        return 200 <= this.code && this.code < 300;
    }

    @NotNull
    public final Protocol2 getProtocol() {
        return this.protocol;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final Handshake getHandshake() {
        return this.handshake;
    }

    @NotNull
    public final Header getHeaders() {
        return this.headers;
    }

    public final ResponseBody getBody() {
        return this.body;
    }

    public final Response2 getNetworkResponse() {
        return this.networkResponse;
    }

    public final Response2 getCacheResponse() {
        return this.cacheResponse;
    }

    public final Response2 getPriorResponse() {
        return this.priorResponse;
    }

    public final Exchange getTrailers() {
        return this.trailers;
    }

    public final long getSentRequestAtMillis() {
        return this.sentRequestAtMillis;
    }

    public final long getReceivedResponseAtMillis() {
        return this.receivedResponseAtMillis;
    }

    @NotNull
    public final ApiRequestBuilder getRequest() {
        return this.request;
    }

    /**
     * Kotlin-style default-argument bridge. When mask has the 2 bit set, the caller left
     * defaultValue out, so it becomes null before the real lookup; the last parameter is ignored.
     */
    public static String header$default(Response2 response, String name, String defaultValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }

        return response.header(name, defaultValue);
    }

    /**
     * Passes mask 2 so the bridge uses null as the fallback, and a missing header comes back as
     * null.
     */
    public final String header(@NotNull String name) {
        return header$default(this, name, null, 2, null);
    }

    /**
     * A header found in headers always wins; defaultValue is used only when the lookup returns
     * null.
     */
    public final String header(@NotNull String name, String defaultValue) {
        String value = this.headers.get(name);
        if (value == null) {
            value = defaultValue;
        }

        return value;
    }

    // Challenges come from WWW-Authenticate on 401 and Proxy-Authenticate on 407.
    public final List<AuthChallenge> challenges() {
        String headerName;
        // Any other code returns an empty list without reading headers; 403, for example, gives an
        // empty list.
        if (this.code != 401) {
            if (this.code != 407) {
                return CollectionsKt.emptyList();
            }
            headerName = "Proxy-Authenticate";
        } else {
            headerName = "WWW-Authenticate";
        }
        return ChallengeParser.parseChallenges(this.headers, headerName);
    }

    @NotNull
    public final CacheControl getCacheControl() {
        // The first call parses the headers and stores the result in cacheControl, and later calls
        // return that same object without parsing again.
        CacheControl result = this.cacheControl;
        if (result == null) {
            result = CacheControl.Companion.parse(this.headers);
            this.cacheControl = result;
        }

        return result;
    }

    @NotNull
    public final Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public void close() {
        // A response without a body cannot be closed: close throws IllegalStateException instead
        // of doing nothing, so check getBody before closing.
        ResponseBody body = this.body;
        if (body != null) {
            body.close();
            return;
        }
        throw new IllegalStateException("response is not eligible for a body and must not be closed");
    }

    @NotNull
    @Override
    public String toString() {
        // The text shows the protocol, code, message and request url, and leaves out headers and
        // body.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url() + '}';
    }

    /**
     * Mutable collector of Response2 fields. The code starts at -1, so build fails until a code is
     * set, and headers collect in a Header.Builder rather than in a finished Header.
     */
    public static class Builder {
        public ApiRequestBuilder request;

        public Protocol2 protocol;
        public int code;

        public String message;
        public Handshake handshake;

        @NotNull
        public Header.Builder headersBuilder;
        public ResponseBody body;
        public Response2 networkResponse;
        public Response2 cacheResponse;
        public Response2 priorResponse;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public Exchange trailers;

        public Builder() {
            // -1 marks the code as unset, and build rejects any negative code.
            this.code = -1;
            this.headersBuilder = new Header.Builder();
        }

        public Builder(@NotNull Response2 response) {
            this.code = -1;
            this.request = response.getRequest();
            this.protocol = response.getProtocol();
            this.code = response.getCode();
            this.message = response.getMessage();
            this.handshake = response.getHandshake();
            this.headersBuilder = response.getHeaders().newBuilder();
            // The builder keeps a reference to the same ResponseBody object, so the source
            // response and the built response share it.
            this.body = response.getBody();
            this.networkResponse = response.getNetworkResponse();
            this.cacheResponse = response.getCacheResponse();
            this.priorResponse = response.getPriorResponse();
            this.sentRequestAtMillis = response.getSentRequestAtMillis();
            this.receivedResponseAtMillis = response.getReceivedResponseAtMillis();
            this.trailers = response.getTrailers();
        }

        @NotNull
        public Builder request(@NotNull ApiRequestBuilder request) {
            this.request = request;
            return this;
        }

        @NotNull
        public Builder protocol(@NotNull Protocol2 protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public final int getCode() {
            return this.code;
        }

        @NotNull
        public Builder message(@NotNull String message) {
            this.message = message;
            return this;
        }

        @NotNull
        public Builder handshake(Handshake handshake) {
            this.handshake = handshake;
            return this;
        }

        @NotNull
        public Builder header(@NotNull String name, @NotNull String value) {
            this.headersBuilder.set(name, value);
            return this;
        }

        @NotNull
        public Builder addHeader(@NotNull String name, @NotNull String value) {
            this.headersBuilder.add(name, value);
            return this;
        }

        @NotNull
        public Builder headers(@NotNull Header headers) {
            // Swaps in a fresh builder seeded from headers, which throws away every header added
            // before this call.
            this.headersBuilder = headers.newBuilder();
            return this;
        }

        @NotNull
        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        @NotNull
        public Builder networkResponse(Response2 networkResponse) {
            // The check runs before the assignment, so an invalid response throws and leaves the
            // earlier value in place.
            this.checkSupportResponse("networkResponse", networkResponse);
            this.networkResponse = networkResponse;
            return this;
        }

        /**
         * Null is accepted. Any other response must be bare, with no body and no network, cache or
         * prior response of its own; the first failed check names the field, for example
         * networkResponse.body != null.
         */
        public final void checkSupportResponse(String name, Response2 response) {
            if (response != null) {
                if (response.body != null) {
                    throw new IllegalArgumentException(name + ".body != null");
                }

                if (response.networkResponse != null) {
                    throw new IllegalArgumentException(name + ".networkResponse != null");
                }

                if (response.cacheResponse != null) {
                    throw new IllegalArgumentException(name + ".cacheResponse != null");
                }

                if (response.priorResponse != null) {
                    throw new IllegalArgumentException(name + ".priorResponse != null");
                }
            }

        }

        @NotNull
        public Builder cacheResponse(Response2 cacheResponse) {
            this.checkSupportResponse("cacheResponse", cacheResponse);
            this.cacheResponse = cacheResponse;
            return this;
        }

        /**
         * Prior responses only have to drop their body. They may still link to their own network,
         * cache or prior responses, which lets them form a chain.
         */
        public final void checkPriorResponse(Response2 response) {
            if (response != null && response.body != null) {
                throw new IllegalArgumentException("priorResponse.body != null");
            }
        }

        @NotNull
        public Builder priorResponse(Response2 priorResponse) {
            this.checkPriorResponse(priorResponse);
            this.priorResponse = priorResponse;
            return this;
        }

        @NotNull
        public Builder sentRequestAtMillis(long sentRequestAtMillis) {
            this.sentRequestAtMillis = sentRequestAtMillis;
            return this;
        }

        @NotNull
        public Builder receivedResponseAtMillis(long receivedResponseAtMillis) {
            this.receivedResponseAtMillis = receivedResponseAtMillis;
            return this;
        }

        /**
         * Unlike the other setters, this one returns nothing, so it cannot be chained.
         */
        public final void trailers(@NotNull Exchange deferredTrailers) {
            this.trailers = deferredTrailers;
        }

        @NotNull
        public Response2 build() {
            // Checks run in the order code, request, protocol, message, and the first failure
            // throws IllegalStateException; a builder with code -1 and no request reports only the
            // code.
            if (!(this.code >= 0)) {
                throw new IllegalStateException("code < 0: " + this.code);
            } else {
                ApiRequestBuilder request = this.request;
                if (request == null) {
                    throw new IllegalStateException("request == null");
                } else {
                    Protocol2 protocol = this.protocol;
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null");
                    } else {
                        String message = this.message;
                        if (message == null) {
                            throw new IllegalStateException("message == null");
                        } else {
                            // headersBuilder.build() runs on every build call, so headers added
                            // after one build appear in the next.
                            return new Response2(request, protocol, message, this.code, this.handshake, this.headersBuilder.build(), this.body, this.networkResponse, this.cacheResponse, this.priorResponse, this.sentRequestAtMillis, this.receivedResponseAtMillis, this.trailers);
                        }
                    }
                }
            }
        }
    }
}
