/*
 * Always throws a Moshi JsonDataException whose message ends with the given JSON path.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

public final class JsonErrors5 {
  public static void throwWithPath(String prefixString, Object object, Object path) {
    throw new JsonDataException(prefixString + object + " at path " + path);
  }
}
