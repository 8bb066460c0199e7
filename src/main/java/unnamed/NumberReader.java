/*
 * Reads a number from a JSON token reader, signalling malformed input by exception.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

public interface NumberReader {
  Number readNumber(JsonTokenReader reader) throws MalformedJsonException;
}
