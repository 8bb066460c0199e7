/*
 * Turns JSON text into objects in two ways: the static helpers return null for null, empty or
 * unparsable text, while fromJson throws JSONException instead. Every Gson call goes through the
 * one shared Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parser utility with Gson and org.json helpers.
 */
public final class JsonParser {
    public static final JsonParser INSTANCE = new JsonParser();
    public static final Gson gson = new Gson();

    /**
     * Parse json string to target class
     */
    public static final <T> T fromJsonOrNull(String jsonString,
                                             Class<T> clazz) {
        try {
            // Null and empty input both short-circuit to null, so Gson only sees non-empty text.
            String safeJson = jsonString == null ? null : jsonString.isEmpty() ? null : jsonString;
            if (safeJson != null) {
                return gson.fromJson(safeJson, clazz);
            }
            return null;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Convert string to JSONObject
     */
    public static final JSONObject toJsonObjectOrNull(String jsonString) {
        try {
            String safeJson = jsonString == null ? null : jsonString.isEmpty() ? null : jsonString;
            return safeJson != null ? new JSONObject(safeJson) : null;
        } catch (JSONException error) {
            return null;
        }
    }

    /**
     * Parse json string to target class, throw JSONException on failure
     */
    public final <T> T fromJson(String jsonString, Class<T> clazz) throws JSONException {
        if (jsonString == null || jsonString.length() == 0) {
            throw new JSONException("Unable to parse a " + clazz + " instance from json: " + jsonString);
        }
        T parsed = gson.fromJson(jsonString, clazz);
        // Gson can return null for text such as the literal null, and that is reported as a
        // failure too; a Gson syntax exception is not caught and propagates unchecked.
        if (parsed == null) {
            throw new JSONException("Unable to parse a " + clazz + " instance from json: " + jsonString);
        }
        return parsed;
    }
}
