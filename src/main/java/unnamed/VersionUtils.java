package unnamed;

import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;

public final class VersionUtils {
    public static final Regex VERSION_REGEX = new Regex("[0-9.]+");

    /**
     * Returns the hex SHA-256 digest of the UTF-8 bytes, which is 64 characters long.
     */
    public static final String encode(String str) {
        str.getClass();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        bytes.getClass();
        String hex = okio.ByteString.of(Arrays.copyOf(bytes, bytes.length)).sha256().hex();
        hex.getClass();
        return hex;
    }

    /**
     * Returns null when the name has no known content type.
     */
    public static final String guessMimeType(String str) {
        str.getClass();
        return URLConnection.guessContentTypeFromName(str);
    }

    /**
     * Returns -1 for empty or malformed input, so a bad version compares as older. A leading v is
     * stripped, then a leading V. Segments compare numerically, and missing ones count as 0. For
     * example, "1.2" equals "1.2.0", and "v1.10" is greater than "1.9".
     */
    public static final int compareVersions(String str, String str2) {
        str.getClass();
        str2.getClass();
        if (str.length() == 0 || str2.length() == 0) {
            return -1;
        }
        String stripPrefix = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(str, "v"), "V");
        String stripPrefix2 = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(str2, "v"), "V");
        Regex regex = VERSION_REGEX;
        if (!regex.matches(stripPrefix) || !regex.matches(stripPrefix2) || kotlin.text.StringsKt.contains(stripPrefix, "..", false) || kotlin.text.StringsKt.contains(stripPrefix2, "..", false)) {
            return -1;
        }
        List split$default = kotlin.text.StringsKt.split(stripPrefix, new String[]{"."}, false, 0);
        List split$default2 = kotlin.text.StringsKt.split(stripPrefix2, new String[]{"."}, false, 0);
        int max = Math.max(split$default.size(), split$default2.size());
        for (int i = 0; i < max; i++) {
            String str3 = (String) CollectionsKt.getOrNull(split$default, i);
            Integer parseInt = str3 != null ? NumberParser2.parseInt(str3): null;
            int i2 = 0;
            // A missing or unparsed segment counts as 0.
            int intValue = parseInt != null ? parseInt : 0;
            String str4 = (String) CollectionsKt.getOrNull(split$default2, i);
            Integer parseInt2 = str4 != null ? NumberParser2.parseInt(str4) : null;
            if (parseInt2 != null) {
                i2 = parseInt2;
            }
            if (intValue != i2) {
                return Objects2.compareInts(intValue, i2);
            }
        }
        return 0;
    }
}
