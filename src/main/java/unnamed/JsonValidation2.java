/*
 * Checks whether a string parses as a JSON object.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonValidation2 {
   public static final JsonValidation2.Companion Companion = new JsonValidation2.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Empty content is false without parsing; otherwise any exception from the JSONObject
       * constructor means false, so a JSON array such as [1] is also false. content must not be
       * null, as length() runs outside the try.
       */
      public final boolean isValidJson(String content) {
         boolean valid;
         if (content.length() != 0) {
            try {
               new JSONObject(content);
               valid = true;
            } catch (Exception e) {
               return false;
            }
         } else {
            valid = false;
         }

         return valid;
      }
   }
}
