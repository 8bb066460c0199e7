package unnamed;

import com.google.api.client.http.HttpRequest;

/**
 * Optional {@link HttpExecuteInterceptor} and {@link HttpRequestInitializer} that implements
 * method override by setting the HTTP method to POST and setting the intended method in an HTTP
 * header named "X-HTTP-Method-Override".
 *
 * <p>By default, method override is only applied to unsupported request types from the
 * transport and to GET requests with long URLs. The {@link #MethodOverrideFilter(boolean)}
 * constructor can also be used to force method override of all non-GET requests.
 *
 * <p>Implementation is thread-safe.
 */
public final class MethodOverrideFilter
        implements HttpExecuteInterceptor, HttpRequestInitializer {

    private static final int MAX_URL_LENGTH = 2048;

    public final boolean alwaysOverride;

    /** Uses method override only for unsupported request types. */
    public MethodOverrideFilter() {
        this(false);
    }

    /**
     * @param alwaysOverride true to always do method overriding, false to only do method overriding
     *     for unsupported request types
     */
    public MethodOverrideFilter(boolean alwaysOverride) {
        this.alwaysOverride = alwaysOverride;
    }

    @Override
    public void intercept(HttpRequest request) {
        if (shouldOverride(request)) {
            String originalMethod = request.getRequestMethod();
            // The original method was read above, before this overwrite.
            request.setRequestMethod("POST");
            request.getHeaders().set("X-HTTP-Method-Override", originalMethod);
            // GET parameters move into a form-encoded body. The URL is cloned before clear(), so
            // the body keeps them.
            if (originalMethod.equals("GET")) {
                UrlEncodedContent content = new UrlEncodedContent(request.getUrl().clone());
                request.setContent(content);
                request.getUrl().clear();
            } else if (request.getContent() == null) {
                // Other methods become POST and get an empty body when they have none.
                request.setContent(new EmptyStreamContent());
            }
        }
    }

    public final boolean shouldOverride(HttpRequest request) {
        String originalMethod = request.getRequestMethod();
        // POST is never overridden.
        if (originalMethod.equals("POST")) {
            return false;
        }
        // GET is overridden only past 2048 URL characters; other methods when alwaysOverride is
        // set.
        if (originalMethod.equals("GET")
                ? request.getUrl().build().length() > MAX_URL_LENGTH
                : alwaysOverride) {
            return true;
        }
        // Otherwise overridden only when the transport can't send the method.
        return !request.getTransport().supportsMethod(originalMethod);
    }

    @Override
    public void initialize(HttpRequest request) {
        // Installing itself as interceptor makes intercept run before each execution.
        request.setInterceptor(this);
    }
}
