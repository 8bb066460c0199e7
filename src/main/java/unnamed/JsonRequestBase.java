/*
 * Narrows BaseRequest initialization to JSON requests: after base setup, the callback is cast and
 * given to an empty subclass hook.
 */
package unnamed;

public class JsonRequestBase extends BaseRequest {

    public JsonRequestBase() {}

    public JsonRequestBase(String url) {
        super(url);
    }

    public JsonRequestBase(String url1, String url2) {
        super(url1, url2);
    }

    @Override
    public final void initialize(Callback<?> responseCallback) {
        super.initialize(responseCallback);
        // A callback that is not a JsonRequest fails here with ClassCastException.
        initializeJsonRequest((JsonRequest) responseCallback);
    }

    public void initializeJsonRequest(JsonRequest<?> responseCallback) {
    }

}
