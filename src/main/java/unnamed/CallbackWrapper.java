package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class CallbackWrapper {
    public final wl3<String, RequestParams, Map<String, ? extends Object>, Unit> callback;

    /**
     * The unchecked cast only narrows the wildcard type parameters, so the stored callback can be
     * invoked with exact types.
     */
    public CallbackWrapper(wl3<? super String, ? super RequestParams, ? super Map<String, ? extends Object>, Unit> callback) {
        callback.getClass();
        this.callback = (wl3<String, RequestParams, Map<String, ? extends Object>, Unit>) (wl3) callback;
    }
}
