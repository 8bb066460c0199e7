/*
 * Base request that takes its base path and HTTP client from a ClientConfig. The config name is
 * read once, on the first getBasePath call, and then cached. buildClient uses the config's client
 * and falls back to the superclass client only when the config returns null.
 */
package unnamed;

import okhttp3.OkHttpClient;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class ClientRequest<Params, Result> extends ApiDataTask<Params, Result> {

    public final ClientConfig config;
    public final Lazy lazyName;

    public ClientRequest(ClientConfig config) {
        super();
        this.config = config;
        Function0 nameProvider = () -> nameOf(this);
        // NONE mode adds no locking, so concurrent first calls may each read the name from the
        // config.
        this.lazyName = LazyKt.lazy(LazyThreadSafetyMode.NONE, nameProvider);
    }

    public static String nameOf(ClientRequest request) {
        return request.config.getName();
    }

    @Override
    public OkHttpClient buildClient() {

        OkHttpClient client = this.config.getClient();
        OkHttpClient result = client;

        if (client == null) {
            result = super.buildClient();
        }

        return result;
    }

    @Override
    public String getBasePath() {
        return (String) this.lazyName.getValue();
    }

    public interface ClientConfig {
        String getName();

        OkHttpClient getClient();
    }
}
