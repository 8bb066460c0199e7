/*
 * Declares three Extras.Key2 keys, built with "GET", ProtocolVersion.DEFAULT and null, and getters
 * that look up each key on a UrlResolver through ResolverKt.resolve.
 */
package unnamed;

public final class RequestAttributes {

    public static final Extras.Key2<String> METHOD_KEY = new Extras.Key2<>("GET");

    public static final Extras.Key2<ProtocolVersion> VERSION_KEY = new Extras.Key2<>(ProtocolVersion.DEFAULT);

    public static final Extras.Key2<RequestResult> RESULT_KEY = new Extras.Key2<>(null);

    public static final RequestResult getResult(UrlResolver scope) {
        return ResolverKt.resolve(scope, RESULT_KEY);
    }

    public static final ProtocolVersion getVersion(UrlResolver scope) {
        return ResolverKt.resolve(scope, VERSION_KEY);
    }

    public static final String getMethod(UrlResolver scope) {
        return ResolverKt.resolve(scope, METHOD_KEY);
    }
}
