/*
 * Bundles an HTTP client, a RequestTypeNames configuration and a ResponseHandler2 holder into one
 * immutable value with a log tag.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class AuthContext {
   public final UrlConnectionHttpClient httpClient;
   public final RequestTypeNames authConfig;
   public final ResponseHandler2 requestInterceptorHolder;
   public final String tag;

   /**
    * The interceptor argument is accepted but not stored, and tag holds the simple class name
    * "AuthContext".
    */
   public AuthContext(UrlConnectionHttpClient httpClient, RequestTypeNames authConfig, ResponseHandler2 requestInterceptorHolder, OAuth2RequestInterceptor interceptor) {
      this.httpClient = httpClient;
      this.authConfig = authConfig;
      this.requestInterceptorHolder = requestInterceptorHolder;
      this.tag = AuthContext.class.getSimpleName();
   }
}
