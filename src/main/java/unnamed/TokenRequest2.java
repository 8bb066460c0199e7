/*
 * Builds and sends a token request whose body is this object itself encoded as form data, then
 * turns the reply into a TokenResponse subtype. The constructor requires a transport and a JSON
 * factory and runs the grant type, client authentication and response class setters; the other
 * setters return this for chaining. executeUnparsed installs an initializer that runs the optional
 * requestInitializer and chains the interceptors, sends the request, and returns only a success
 * response. execute then parses that response as tokenResponseClass.
 */
package unnamed;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;

public class TokenRequest2 extends GenericData {

    public final HttpTransport requestFactory;

    public final JsonFactory2 jsonFactory;

    @zr5("grant_type")
    private String grantType;

    @zr5("scope")
    private String scopes;

    public zl4 clientAuthentication;

    public HttpExecuteInterceptor responseInterceptor;

    public HttpRequestInitializer requestInitializer;

    public Class<? extends TokenResponse> tokenResponseClass;


    public TokenRequest2(HttpTransport transport, JsonFactory2 jsonFactory, zl4 clientAuthentication, String grantType) {
        // Defaults the parsed reply type to plain TokenResponse.
        this(transport, jsonFactory, clientAuthentication, grantType, TokenResponse.class);
    }

    public TokenRequest2(HttpTransport transport, JsonFactory2 jsonFactory, zl4 clientAuthentication, String grantType, Class<? extends TokenResponse> tokenResponseClass) {
        // The transport and JSON factory are checked first, before the setters that validate the
        // remaining arguments.
        this.requestFactory = Checks2.requireValue(transport);
        this.jsonFactory = Checks2.requireValue(jsonFactory);
        setClientAuthentication(clientAuthentication);
        setGrantType(grantType);
        setTokenResponseClass(tokenResponseClass);
    }

    public TokenRequest2 setRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
        this.requestInitializer = httpRequestInitializer;
        return this;
    }

    public TokenResponse execute() {
        // The body is read only through executeUnparsed, so execute fails the same way on a
        // non-success status.
        return executeUnparsed().parseAs(this.tokenResponseClass);
    }

    public final HttpResponseContent executeUnparsed() {
        try {
            com.google.api.client.http.for_ buildRequest = this.requestFactory.case__3(new HttpRequestInitializer() {
                @Override
                public void initialize(final com.google.api.client.http.for_ request) {
                    HttpRequestInitializer httpRequestInitializer = TokenRequest2.this.requestInitializer;
                    if (httpRequestInitializer != null) {
                        httpRequestInitializer.initialize(request);
                    }

                    // The interceptor already on the request is captured before a wrapper replaces
                    // it, so it still runs, ahead of responseInterceptor.
                    HttpExecuteInterceptor interceptor = request.break__2();
                    request.extends__2(new HttpExecuteInterceptor() {
                        @Override
                        public void intercept(com.google.api.client.http.for_ request) throws TokenResponseException {
                            HttpExecuteInterceptor httpExecuteInterceptor = interceptor;
                            if (httpExecuteInterceptor != null) {
                                httpExecuteInterceptor.intercept(request);
                            }
                            // responseInterceptor is read when the request runs, so either, both
                            // or neither interceptor may run.
                            httpExecuteInterceptor = TokenRequest2.this.responseInterceptor;
                            if (httpExecuteInterceptor != null) {
                                httpExecuteInterceptor.intercept(request);
                            }
                        }
                    });
                }
            }).new__3(this.clientAuthentication, new UrlEncodedContent(this));
            buildRequest.finally__2(new WrapperKeyConverter(this.jsonFactory));
            buildRequest.abstract__2(false);
            HttpResponseContent response = buildRequest.new__3();
            if (response.isSuccessStatusCode()) {
                return response;
            }
            // A non-success reply becomes a TokenResponseException built from the response and the
            // JSON factory.
            throw TokenResponseException.try__3(this.jsonFactory, response);
        } catch (Throwable thrown) {
            // Every failure, checked or not, including the exception thrown above, is rethrown
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public TokenRequest2 set(String fieldName, Object value) {
        // Only narrows the return type so calls can keep chaining.
        return (TokenRequest2) super.set(fieldName, value);
    }

    public TokenRequest2 setGrantType(String grantType) {
        this.grantType = Checks2.requireValue(grantType);
        return this;
    }

    public TokenRequest2 setTokenResponseClass(Class<? extends TokenResponse> cls) {
        this.tokenResponseClass = cls;
        return this;
    }

    public TokenRequest2 setResponseInterceptor(HttpExecuteInterceptor httpExecuteInterceptor) {
        this.responseInterceptor = httpExecuteInterceptor;
        return this;
    }

    public TokenRequest2 setClientAuthentication(zl4 clientAuthentication) {
        this.clientAuthentication = clientAuthentication;
        // A null argument fails with a NullPointerException at the const__2 call; the field is
        // assigned before this check.
        Checks2.assertTrue(clientAuthentication.const__2() == null);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
