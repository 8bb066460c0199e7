/*
 * Bundles the HTTP client, LabelSnapshot and ResponseParser for a request, rejecting null for
 * each, with a tag for logging.
 */
package unnamed;

import java.util.Objects;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class RequestContext {
    public final UrlConnectionHttpClient httpClient;
    public final LabelSnapshot           factory;
    public final ResponseParser          parser;
    public final String                  tag;

    public RequestContext (UrlConnectionHttpClient httpClient, LabelSnapshot factory, ResponseParser parser, OAuth2RequestInterceptor requestInterceptor)
    {
        Objects.requireNonNull(httpClient);
        Objects.requireNonNull(factory);
        Objects.requireNonNull(parser);

        // The tag is always the simple class name "RequestContext".
        this.tag = RequestContext.class.getSimpleName();
        this.httpClient = httpClient;
        this.factory    = factory;
        this.parser     = parser;
    }
}
