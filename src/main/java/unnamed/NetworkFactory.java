/*
 * Builds OkHttp-backed network clients. createClient wraps a new OkHttpClient as the call factory
 * passed to createApi, and createBuilder passes createClient to an HttpFetcher.Factory as its
 * client supplier.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class NetworkFactory {
    public static CoroutineRunner createClient() {
        return createApi(new OkHttpClient());
    }

    public static final CoroutineRunner createApi(okhttp3.for_.for__2 callFactory) {
        return CallFactoryNetworkClient.constructorImpl(CallFactoryNetworkClient.unboxImpl(callFactory));
    }

    public static final HttpFetcher.Factory createBuilder() {
        return new HttpFetcher.Factory(NetworkFactory::createClient, null, null, null, 14, null);
    }
}
