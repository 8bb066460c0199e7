/*
 * Bundles an HTTP client and two collaborator objects into one holder whose public final fields
 * are set once in the constructor, plus a logging tag.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

    public final class AuthHttpContext {

        public final String logTag;
        public final UrlConnectionHttpClient httpClient;
        public final RequestTypeNames tokenCache;
        public final ResponseHandler2 settings;

        public AuthHttpContext(
            UrlConnectionHttpClient httpClient,
            RequestTypeNames tokenCache,
            ResponseHandler2 settings,
            OAuth2RequestInterceptor requestInterceptor
        ) {
            this.httpClient = httpClient;
            this.tokenCache = tokenCache;
            this.settings = settings;
            // The tag is always this class's simple name, whatever the caller passes in.
            this.logTag = AuthHttpContext.class.getSimpleName();
        }

    }
