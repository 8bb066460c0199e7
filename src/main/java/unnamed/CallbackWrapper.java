/*
 * Stores a three-argument callback that takes a string, request parameters and a map.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CallbackWrapper {
    public final Function3<String, RequestParams, Map<String, ? extends Object>, Unit> callback;

    public CallbackWrapper(Function3<? super String, ? super RequestParams, ? super Map<String, ? extends Object>, Unit> callback) {
        // A null callback throws NullPointerException here, and the cast then drops the wildcard
        // bounds so the field can be invoked with exact types.
        callback.getClass();
        this.callback = (Function3<String, RequestParams, Map<String, ? extends Object>, Unit>) (Function3) callback;
    }
}
