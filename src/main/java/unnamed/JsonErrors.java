/*
 * Throws a JsonIOException whose message is the given text followed by offending.toString().
 */
package unnamed;

import com.nimbusds.jose.shaded.gson.JsonIOException;

public final class JsonErrors {

  public static void failWithMessage(String message, Object offending) {
    throw new JsonIOException(new StringBuilder(message).append((Object) offending.toString()).toString());
  }
}
