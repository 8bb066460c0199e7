/*
 * Declares four ways to send a resource's content. Each takes the same request, response and
 * credentials. They differ in what they add: extra string headers, headers plus a map of
 * FileEntry3 values keyed by name, or a long maximum length for byte ranges.
 */
package unnamed;

import java.util.Map;

/**
 * Responds with resource content
 */
public interface ResourceResponder {

    void sendContent(io.milton.http.final_ request, io.milton.http.throw_ response, AuthCredentials auth);

    void sendWithHeaders(io.milton.http.final_ request, io.milton.http.throw_ response, AuthCredentials auth, Map<String, String> headers);

    void sendWithHeadersAndCookies(io.milton.http.final_ request, io.milton.http.throw_ response, AuthCredentials auth, Map<String, String> headers, Map<String, FileEntry3> cookies);

    void sendBytesRange(io.milton.http.final_ request, io.milton.http.throw_ response, AuthCredentials auth, long maxlength);

}
