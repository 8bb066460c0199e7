/*
 * Single suspending request that takes a string map and two suspend handlers, one receiving a
 * JSONObject and the other a String.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

public interface JsonRequester {

    Object request(Map<String, String> map, Combiner<? super JSONObject, ? super Continuation<? super Unit>, ? extends Object> combiner, Combiner<? super String, ? super Continuation<? super Unit>, ? extends Object> combiner2, Continuation<? super Unit> continuation);
}
