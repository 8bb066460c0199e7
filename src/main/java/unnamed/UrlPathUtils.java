/*
 * Turns a slash-separated path into a URL-encoded path, encoding each segment on its own so the
 * separators survive. It also wraps drive items as StorageItem using their name and size.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;

public final class UrlPathUtils {
   public static final String trimSlashes(String path) {
      return StringUtils.trimChar(StringUtils.trimWhitespace(path).toString(), '/');
   }

   public static CharSequence encodeSpaces(String segment) {
      try {
         String encoded = URLEncoder.encode(segment, StandardCharsets.UTF_8.name());
         // URLEncoder writes spaces as '+', and these are rewritten to %20. A literal plus has
         // already been encoded as %2B, so it is unaffected.
         return StringReplaceUtils.replace(encoded, "+", "%20", false, 4, null);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public static final StorageItem createWrapper(DriveItem item) {
      return new StorageItem(item, item.getName(), item.getSize());
   }

   public static final String encodePathSegments(String path) {
      CharSequence trimmed = trimSlashes(path);
      // Example: " /my docs/a+b/ " is trimmed to "my docs/a+b" and becomes "my%20docs/a%2Bb". A
      // path with nothing left after trimming gives an empty string.
      return trimmed.length() == 0
         ? ""
         : CollectionUtils.joinToString(
            StringUtils.split(trimmed, new char[]{'/'}, false, 0, 6, null), "/", null, null, 0, null,
            (Function1<String, CharSequence>) UrlPathUtils::encodeSpaces, 30, null
         );
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
