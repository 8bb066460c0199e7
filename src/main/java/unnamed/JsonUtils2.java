/*
 * Tells whether a string parses as a JSON object, using org.json's JSONObject.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonUtils2 {
   public static final JsonUtils2.Companion Companion = new JsonUtils2.Companion(null);

   public static final class Companion {
      public final boolean isJson(String value) {
         value.getClass();
         // Empty input is rejected before parsing; any exception from parsing, such as for a JSON
         // array or plain text, yields false.
         if (value.length() == 0) {
            return false;
         } else {
            try {
               new JSONObject(value);
               return true;
            } catch (Exception e) {
               return false;
            }
         }
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
