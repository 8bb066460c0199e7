/*
 * Converts the top level of a JSONObject into a Java map with one entry per key; nested objects
 * and arrays stay as the values opt returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class JsonMapConverter {
    public static final Map<String, Object> toMap(JSONObject value) {
        Sequence keys = SequencesKt.asSequence(value.keys());
        // LinkedHashMap keeps entries in the order the JSONObject key iterator yields them.
        Map output = new LinkedHashMap();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // For JSON null, opt returns JSONObject.NULL, whose text is "null". JSON nulls
            // therefore also become null entries, just like the string "null".
            Object opt = value.opt((String) next);
            // "undefined" and "null" string values are stored as null
            output.put(next, (opt == null || Objects2.areEqual(String.valueOf(opt), "undefined") || Objects2.areEqual(String.valueOf(opt), "null")) ? null : opt);
        }
        return output;
    }
}
