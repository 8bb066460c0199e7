/*
 * Groups the HTTP client, request-type store and response handler used for OAuth requests. The
 * first three arguments must be non-null, since getClass() throws NullPointerException otherwise.
 * tag is set to the class's simple name.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class OAuthRequestContext {
    public final UrlConnectionHttpClient httpClient;
    public final RequestTypeNames store;
    public final ResponseHandler2 validator;
    public final String tag;
    
    public OAuthRequestContext(final UrlConnectionHttpClient httpClient, final RequestTypeNames store, final ResponseHandler2 validator, final OAuth2RequestInterceptor interceptor) {
        super();
        httpClient.getClass();
        store.getClass();
        validator.getClass();
        this.httpClient = httpClient;
        this.store = store;
        this.validator = validator;
        this.tag = OAuthRequestContext.class.getSimpleName();
    }
    
}
