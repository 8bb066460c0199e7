/*
 * Turns a BookInfo into a JSONObject, with a flag for whether details are included.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSerializer {
    JSONObject toJson(BookInfo book, boolean includeDetails);
}
