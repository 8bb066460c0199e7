package unnamed;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;

/**
 * Token request sent as a form body built from this object itself, so its DataKey fields travel as
 * form parameters.
 */
public class TokenExchangeRequest extends DataMap {

    /** Transport for executing HTTP requests. */
    public final HttpMethods transport;

    /** JSON factory to use to parse response. */
    public final JsonCodec jsonFactory;

    /** (required) Grant type. */
    @DataKey("grant_type")
    private String grantType;

    /** (optional) The requested scopes or scope IDs. */
    @DataKey("scope")
    private String scopes;

    /** Response class to parse the response into. */
    public Class<? extends TokenResponse> responseClass;

    /** Interceptor run after the HTTP request's own one, or {@code null} for none. */
    public ClientAuth interceptor;

    /** Interceptor to initialize the HTTP request or {@code null} for none. */
    public HttpRequestCustomizer initializer;

    /** (required) The URL builder. */
    public UrlBuilder tokenRequest;

    /**
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param tokenRequest URL builder for the request
     * @param grantType grant type
     */
    public TokenExchangeRequest(
            HttpMethods transport, JsonCodec jsonFactory, UrlBuilder tokenRequest, String grantType) {
        this(transport, jsonFactory, tokenRequest, grantType, TokenResponse.class);
    }

    /**
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param tokenRequest URL builder for the request
     * @param grantType grant type
     * @param responseClass response class to parse into
     */
    public TokenExchangeRequest(
            HttpMethods transport,
            JsonCodec jsonFactory,
            UrlBuilder tokenRequest,
            String grantType,
            Class<? extends TokenResponse> responseClass) {
        // The transport and JSON factory must not be null and are fixed for the life of the
        // request.
        this.transport = Preconditions6.requireNonNull(transport);
        this.jsonFactory = Preconditions6.requireNonNull(jsonFactory);
        // Construction goes through the setters, so the fragment check and the grant type null
        // check also apply here.
        setTokenRequest(tokenRequest);
        setGrantType(grantType);
        setResponseClass(responseClass);
    }

    public TokenExchangeRequest setResponseClass(Class<? extends TokenResponse> responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep this class.
     */
    @Override
    public TokenExchangeRequest set(String fieldName, Object value) {
        return (TokenExchangeRequest) super.set(fieldName, value);
    }

    public TokenExchangeRequest setTokenRequest(UrlBuilder tokenServerUrl) {
        this.tokenRequest = tokenServerUrl;
        // The token URL must have no fragment. A null URL throws NullPointerException on this
        // line.
        Preconditions6.checkArgument(this.tokenRequest.getFragment() == null);
        return this;
    }

    public TokenExchangeRequest setInterceptor(ClientAuth interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Executes the request and returns the HTTP response without parsing.
     */
    public final ResponseWrapper executeUnparsed() {
        try {
            com.google.api.client.http.for_ httpRequest = transport.createRequest(new HttpRequestCustomizer() {
                @Override
                public void initialize(com.google.api.client.http.for_ request) {
                    // The initializer and interceptor fields are read when the request is set up,
                    // not when they are set, so later setter calls still take effect.
                    HttpRequestCustomizer initializer = TokenExchangeRequest.this.initializer;
                    if (initializer != null) {
                        initializer.initialize(request);
                    }
                    // The interceptor already on the request is kept and runs first, then this
                    // object's own. Dropping this chaining would lose whatever the initializer
                    // installed.
                    final ClientAuth previous = request.break__2();
                    request.extends__2(new ClientAuth() {
                        @Override
                        public void authorize(final com.google.api.client.http.for_ request)
                            throws TokenResponseException, GoogleAuthIOException {
                            if (previous != null) {
                                previous.authorize(request);
                            }
                            ClientAuth interceptor = TokenExchangeRequest.this.interceptor;
                            if (interceptor != null) {
                                interceptor.authorize(request);
                            }
                        }

                    });
                }
            }).buildRequest(tokenRequest, new FormUrlEncodedBody(this));
            httpRequest.finally__2(new JsonResponseParser(jsonFactory));
            // error responses are reported by the check below
            httpRequest.abstract__2(false);
            ResponseWrapper httpResponse = httpRequest.new__3();

            // A non-success status becomes a TokenResponseException built from the response with
            // the same JSON factory.
            if (!httpResponse.isSuccess()) {
                throw TokenResponseException.try__3(jsonFactory, httpResponse);
            }
            return httpResponse;
        } catch (Throwable e) {
            // Every exception, checked ones included, is rethrown unchanged without being
            // declared. Callers cannot see checked exceptions in the signature.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets the grant type.
     */
    public TokenExchangeRequest setGrantType(String grantType) {
        // The grant type is required, and null throws here.
        this.grantType = Preconditions6.requireNonNull(grantType);
        return this;
    }

    /** Executes the request and returns a parsed instance of {@link TokenResponse}. */
    public TokenResponse execute() {
        // The response body is parsed into the configured response class, TokenResponse by
        // default.
        return executeUnparsed().parseAs(responseClass);
    }

    /**
     * Sets the interceptor to initialize the HTTP request or {@code null} for none.
     */
    public TokenExchangeRequest setInitializer(HttpRequestCustomizer initializer) {
        this.initializer = initializer;
        return this;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The return type
        // only lets callers write throw in front of the call; this method never returns.
        throw (T) thrown;
    }

}
