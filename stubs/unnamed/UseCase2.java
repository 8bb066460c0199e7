// Stand-in for the lost HTTP base of the WeChat purchase server's requests (NamedUseCase's base):
// it connects to no server. A request's task fails as if the server could not be reached, so no
// order is made, activated or found paid through it.
package unnamed;

import core.kit.util.http.ApiException;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.Unit;
import org.json.JSONException;

public abstract class UseCase2<Params, Result> {
    public String getName() {
        return getClass().getName();
    }

    public FallbackTarget getFallbackUseCase() {
        return null;
    }

    /** The request's path on the server. */
    public abstract String getPath();

    public abstract Result parseResponse(Params params, String body) throws JSONException;

    /** Sets the request's body from the params; the base adds nothing. */
    public void buildRequest(RequestBuilder builder, Params params) throws JSONException {
    }

    public Result handleApiException(ApiException e) throws ApiException {
        throw e;
    }

    public UseCase2<Params, Result> build() {
        return this;
    }

    /** The request for these params as a task: it fails, no server being reached. */
    public UseCase<Unit, Result> asTask(Params params) {
        return (unit, continuation) -> {
            throw new UncheckedIOException(new IOException(getPath() + ": no server"));
        };
    }

    /** The request being built. */
    public static final class RequestBuilder {
        private okhttp3.RequestBody body;

        public void setBody(okhttp3.RequestBody body) {
            this.body = body;
        }
    }
}
