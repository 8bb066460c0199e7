/*
 * String helpers: a SHA-256 hex digest of UTF-8 text, a MIME type guessed from a file name, and a
 * numeric comparison of dotted version strings.
 */
package unnamed;

import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;

public final class VersionUtils {
    public static final Regex VERSION_REGEX = new Regex("[0-9.]+");

    public static final String encode(String text) {
        text.getClass();
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        // okio's ByteString hashes a copy of the bytes and returns the digest as lowercase hex.
        String hex = okio.ByteString.of(Arrays.copyOf(bytes, bytes.length)).sha256().hex();
        hex.getClass();
        return hex;
    }

    public static final String guessMimeType(String name) {
        name.getClass();
        // Returns null when URLConnection does not recognise the name's extension.
        return URLConnection.guessContentTypeFromName(name);
    }

    public static final int compareVersions(String first, String second) {
        first.getClass();
        second.getClass();
        // Empty or malformed input returns -1, so it compares as lower; even two empty strings
        // give -1 rather than 0.
        if (first.length() == 0 || second.length() == 0) {
            return -1;
        }
        // One leading v and then one leading V are stripped, so vV2 becomes 2.
        String firstVersion = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(first, "v"), "V");
        String secondVersion = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.removePrefix(second, "v"), "V");
        Regex regex = VERSION_REGEX;
        // After stripping, only digits and dots may remain, with no empty part between two dots.
        if (!regex.matches(firstVersion) || !regex.matches(secondVersion) || kotlin.text.StringsKt.contains(firstVersion, "..", false) || kotlin.text.StringsKt.contains(secondVersion, "..", false)) {
            return -1;
        }
        List firstParts = kotlin.text.StringsKt.split(firstVersion, new String[]{"."}, false, 0);
        List secondParts = kotlin.text.StringsKt.split(secondVersion, new String[]{"."}, false, 0);
        // Parts are compared numerically up to the longer list's length, and a missing or unparsed
        // part counts as 0. Example: 1.10 vs 1.9 compares 10 with 9 through Objects2.compareInts,
        // while 1.2 vs 1.2.0 gives 0.
        int max = Math.max(firstParts.size(), secondParts.size());
        for (int i = 0; i < max; i++) {
            String firstPart = (String) CollectionsKt.getOrNull(firstParts, i);
            Integer firstNumber = firstPart != null ? NumberParser2.parseInt(firstPart): null;
            int secondValue = 0;
            int firstValue = firstNumber != null ? firstNumber : 0;
            String secondPart = (String) CollectionsKt.getOrNull(secondParts, i);
            Integer secondNumber = secondPart != null ? NumberParser2.parseInt(secondPart) : null;
            if (secondNumber != null) {
                secondValue = secondNumber;
            }
            if (firstValue != secondValue) {
                return Objects2.compareInts(firstValue, secondValue);
            }
        }
        return 0;
    }
}
