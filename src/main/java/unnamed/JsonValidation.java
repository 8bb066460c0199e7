/*
 * Always throws a JSONException whose message includes the item's string form.
 */
package unnamed;

import org.json.JSONException;

public final class JsonValidation {
    public static void throwInvalidItem(Object item) throws JSONException {
        throw new JSONException("Failed to check parsed item " + item);
    }
}
