/*
 * Groups the collaborators one HTTP request needs: a URL-connection HTTP client, an auth provider
 * and a storage backend, plus a fixed log tag.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class HttpRequestContext {

   public final UrlConnectionHttpClient httpClient;

    public final LabelSnapshot authProvider;

    public final StorageBackend storage;

    public final String tag;

    public HttpRequestContext(
            UrlConnectionHttpClient httpClient,
            LabelSnapshot authProvider,
            StorageBackend storage,
            OAuth2RequestInterceptor oAuth2RequestInterceptor) {
        this.httpClient = httpClient;
        this.authProvider = authProvider;
        this.storage = storage;
        // The tag is always "HttpRequestContext", this class's simple name, whatever arguments are
        // passed.
        tag = HttpRequestContext.class.getSimpleName();
    }
}
