/*
 * Holds an HTTP client, a session, a tag holder and a request strategy as one immutable set of
 * public fields. The constructor throws NullPointerException if any of those four is null. It
 * accepts an interceptor but does not store it.
 */
package unnamed;

import java.util.Objects;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class AuthRequestContext {
    public final UrlConnectionHttpClient httpClient;
    public final Session3 first;
    public final TagHolder second;
    public final RequestStrategy third;
    public final String tag;

    public AuthRequestContext(UrlConnectionHttpClient urlConnectionHttpClient, Session3 session3, TagHolder tagHolder, RequestStrategy requestStrategy, OAuth2RequestInterceptor oAuth2RequestInterceptor) {
        Objects.requireNonNull(urlConnectionHttpClient);
        Objects.requireNonNull(session3);
        Objects.requireNonNull(tagHolder);
        Objects.requireNonNull(requestStrategy);
        this.httpClient = urlConnectionHttpClient;
        this.first = session3;
        this.second = tagHolder;
        this.third = requestStrategy;
        // The tag is this class's simple name, so it is the same for every instance and never
        // comes from an argument.
        this.tag = AuthRequestContext.class.getSimpleName();
    }
}
