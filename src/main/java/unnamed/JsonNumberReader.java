/*
 * Reads one Number from an Event and reports bad input as Gson's MalformedJsonException.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

public interface JsonNumberReader {
  Number readNumber(Event writer) throws MalformedJsonException;
}
