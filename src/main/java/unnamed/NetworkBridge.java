/*
 * Declares a bridge's operations. Two are suspend-style and take a Kotlin Continuation: invoking a
 * named method on a named interface with arguments, and requesting data for a method. The others
 * replace modules from string-keyed factories, write a key and value into JSON, remove a key, and
 * expose a flow of state.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NetworkBridge {
    Object invokeMethod(String iface, String method, Object[] args, Continuation<? super Object[]> continuation);

    Object requestData(MethodInfo methodInfo, Continuation<? super Unit> continuation);

    void applyOverrides(Map<String, ? extends Function0<? extends BridgeModule>> map);

    void storeJsonField(String json, String key, String value) throws JSONException;

    void removeKey(String key);

    TypedFlow<FormattedMessage> observeState();
}
