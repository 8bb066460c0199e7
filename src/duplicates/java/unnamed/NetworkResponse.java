/*
 * Holds one network response as an immutable value: status code, request and response times in
 * milliseconds, headers, an optional body and an untyped delegate object. The mask constructor and
 * copy$default follow Kotlin's default-argument convention. Each mask bit stands for one field: 1
 * status, 2 request time, 4 response time, 8 headers, 16 body and 32 delegate. A set bit swaps the
 * passed argument for a default, or, when copying, for the source object's current value. equals,
 * hashCode and toString all cover the same six fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkResponse {
    public final DataSource3 body;
    public final Object delegate;
    public final NetworkHeaders headers;
    public final long requestMillis;
    public final long responseMillis;
    public final int statusCode;

    public NetworkResponse(int statusCode, long requestMillis, long responseMillis, NetworkHeaders headers, DataSource3 body, Object delegate) {
        this.statusCode = statusCode;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    /**
     * Each set bit discards its argument: status becomes 200, both times 0, headers
     * NetworkHeaders.EMPTY, and body and delegate null. Example: mask 9 (bits 1 and 8) gives
     * status 200 and empty headers but keeps the other passed values; the marker argument is never
     * read.
     */
    public NetworkResponse(int statusCode, long requestMillis, long responseMillis, NetworkHeaders headers, DataSource3 body, Object delegate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 200 : statusCode, (mask & 2) != 0 ? 0L : requestMillis, (mask & 4) != 0 ? 0L : responseMillis, (mask & 8) != 0 ? NetworkHeaders.EMPTY : headers, (mask & 16) != 0 ? null : body, (mask & 32) != 0 ? null : delegate);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final long getRequestMillis() {
        return this.requestMillis;
    }

    public final long getResponseMillis() {
        return this.responseMillis;
    }

    public final NetworkHeaders getHeaders() {
        return this.headers;
    }

    public final DataSource3 getBody() {
        return this.body;
    }

    /**
     * Mask 63 sets all six bits, so every passed argument is ignored: status 200, times 0, empty
     * headers, null body and null delegate.
     */
    public NetworkResponse() {
        this(0, 0L, 0L, null, null, null, 63, null);
    }

    /**
     * Fields whose bit is set are taken from networkResponse instead of the argument, so a caller
     * can override only some of them. Example: mask 62 keeps every field of the source except the
     * status code; the trailing parameter is not read.
     */
    public static NetworkResponse copy$default(NetworkResponse networkResponse, int statusCode, long requestMillis, long responseMillis, NetworkHeaders headers, DataSource3 body, Object delegate, int mask, Object unused) {
        if ((mask & 1) != 0) {
            statusCode = networkResponse.statusCode;
        }
        if ((mask & 2) != 0) {
            requestMillis = networkResponse.requestMillis;
        }
        if ((mask & 4) != 0) {
            responseMillis = networkResponse.responseMillis;
        }
        if ((mask & 8) != 0) {
            headers = networkResponse.headers;
        }
        if ((mask & 16) != 0) {
            body = networkResponse.body;
        }
        if ((mask & 32) != 0) {
            delegate = networkResponse.delegate;
        }
        return networkResponse.copy(statusCode, requestMillis, responseMillis, headers, body, delegate);
    }

    public final NetworkResponse copy(int statusCode, long requestMillis, long responseMillis, NetworkHeaders headers, DataSource3 body, Object delegate) {
        return new NetworkResponse(statusCode, requestMillis, responseMillis, headers, body, delegate);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse networkResponse = (NetworkResponse) other;
        // Timestamps are compared with ==, while headers, body and delegate go through
        // Intrinsics.areEqual, which counts two nulls as equal.
        return this.statusCode == networkResponse.statusCode && this.requestMillis == networkResponse.requestMillis && this.responseMillis == networkResponse.responseMillis && Intrinsics.areEqual(this.headers, networkResponse.headers) && Intrinsics.areEqual(this.body, networkResponse.body) && Intrinsics.areEqual(this.delegate, networkResponse.delegate);
    }

    public int hashCode() {
        // Fields are folded in constructor order with a multiplier of 31 at each step; body and
        // delegate add 0 when null.
        int hashCode = ((((((Integer.hashCode(this.statusCode) * 31) + Long.hashCode(this.requestMillis)) * 31) + Long.hashCode(this.responseMillis)) * 31) + this.headers.hashCode()) * 31;
        DataSource3 body = this.body;
        int hashCode2 = (hashCode + (body == null ? 0 : body.hashCode())) * 31;
        Object delegate = this.delegate;
        return hashCode2 + (delegate != null ? delegate.hashCode() : 0);
    }

    public String toString() {
        int statusCode = this.statusCode;
        long requestMillis = this.requestMillis;
        long responseMillis = this.responseMillis;
        NetworkHeaders headers = this.headers;
        DataSource3 body = this.body;
        Object delegate = this.delegate;
        return "NetworkResponse(code=" + statusCode + ", requestMillis=" + requestMillis + ", responseMillis=" + responseMillis + ", headers=" + headers + ", body=" + body + ", delegate=" + delegate + ")";
    }
}
