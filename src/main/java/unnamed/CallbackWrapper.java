package unnamed;

import java.util.Map;

public final class CallbackWrapper {
    public final wl3<String, RequestParams, Map<String, ? extends Object>, w89> callback;

    /**
     * The unchecked cast only narrows the wildcard type parameters, so the stored callback can be
     * invoked with exact types.
     */
    public CallbackWrapper(wl3<? super String, ? super RequestParams, ? super Map<String, ? extends Object>, w89> callback) {
        callback.getClass();
        this.callback = (wl3<String, RequestParams, Map<String, ? extends Object>, w89>) (wl3) callback;
    }
}
