/*
 * Always throws a JsonDataException whose message is the builder's text followed by found and then
 * expected, with no separator added.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

public final class JsonErrors6 {
   public static void throwUnexpected(StringBuilder builder, Object found, Object expected) {
      builder.append(found);
      builder.append(expected);
      String message = builder.toString();
      throw new JsonDataException(message);
   }
}
