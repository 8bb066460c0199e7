/*
 * Declares a transform from a route and a read request to a request builder, with two shared
 * instances: noOp, which returns null for every call, and passThrough, a ProxyAuthenticator built
 * through its default-argument constructor.
 */
package unnamed;

public interface ResultTransformer {

    public static final TransformerHolder companion = TransformerHolder.INSTANCE;


    public static final ResultTransformer noOp = new TransformerHolder.NoOpTransformer();


    public static final ResultTransformer passThrough = new ProxyAuthenticator(null, 1, null);

    public RequestBuilderBase transform(Route imageRoute, ReadRequest request);


    public static final class TransformerHolder {
        public static final TransformerHolder INSTANCE = new TransformerHolder();

        public static final class NoOpTransformer
        implements ResultTransformer {
            @Override
            public RequestBuilderBase transform(Route imageRoute, ReadRequest request) {
                return null;
            }
        }
    }
}
