/*
 * Defines a single hook that turns a Listener3 and a Response2 into an ApiRequestBuilder. It also
 * exposes shared constants: a no-op filter whose filter always returns null, and a default
 * ProxyAuthenticator instance.
 */
package unnamed;

public interface RequestFilter {

    final public static Filters HOLDER = Filters.INSTANCE;
    public static final RequestFilter NO_OP = new Filters.NoOpRequestFilter();
    public static final RequestFilter DEFAULT = new ProxyAuthenticator(null, 1, null);

    ApiRequestBuilder filter(Listener3 listener, Response2 response);

    public final static class Filters {
        public static final Filters INSTANCE = new Filters();

        public static final class NoOpRequestFilter  implements RequestFilter {
            @Override
            public ApiRequestBuilder filter(Listener3 request, Response2 action) {
                return null;
            }
        }
    }
}
