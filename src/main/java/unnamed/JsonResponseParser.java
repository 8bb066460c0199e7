package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface representing something that can parse a {@link JSONObject} into a
 * value of a given type.
 *
 */
public interface JsonResponseParser {
    /**
     * Parses the provided JSON and returns a parsed value of some type.
     *
     * @param responseBody the JSON to be parsed
     * @return a parsed value
     * @throws JSONException if the given JSON is unable to be parsed
     */
    Window2 parse(Clock cacheExpirationInSeconds, JSONObject responseBody)
            throws JSONException;
}
