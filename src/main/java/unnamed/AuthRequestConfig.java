/*
 * Collects the HTTP client, request signer and response handler that the caller passes in and
 * keeps them in one immutable holder. It also sets a log tag from this class's own name.
 */
package unnamed;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2RequestInterceptor;

public final class AuthRequestConfig {


    public final UrlConnectionHttpClient httpClient;
    public final RequestTypeNames requestSigner;
    public final ResponseHandler2 responseHandler;
    public final String tag;

    public AuthRequestConfig(UrlConnectionHttpClient httpClient,
                RequestTypeNames requestSigner,
                ResponseHandler2 responseHandler,
                OAuth2RequestInterceptor requestInterceptor) {
        this.httpClient = httpClient;
        this.requestSigner = requestSigner;
        this.responseHandler = responseHandler;
        // The tag is always "AuthRequestConfig", because it comes from the class itself and not
        // from any argument.
        this.tag = AuthRequestConfig.class.getSimpleName();
    }


}
