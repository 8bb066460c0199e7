/*
 * Holds the HTTP client, storage and executor used for OAuth work, plus a log tag. The constructor
 * requires the three to be non-null and checks them with getClass before storing them.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class OAuthContext
{
    public final String tag;
    public final TaskExecutor executor;
    public final LabelSnapshot storage;
    public final UrlConnectionHttpClient httpClient;

    public OAuthContext(
        UrlConnectionHttpClient httpClient,
        LabelSnapshot storage,
        TaskExecutor executor,
        OAuth2RequestInterceptor interceptor
    )
    {
        httpClient.getClass();
        storage.getClass();
        executor.getClass();

        this.httpClient = httpClient;
        this.storage = storage;
        this.executor = executor;

        Object javaClass = OAuthContext.class;
        // getSimpleName on OAuthContext.class gives the tag "OAuthContext".
        this.tag = ((Class) javaClass).getSimpleName();
    }
}
