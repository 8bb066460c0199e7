package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Returns the last run of decimal digits in the text, parsed by NumberParser2, so "v12-build345"
 * gives 345. It returns -1 for null text, text without digits or a failed parse.
 */
public final class LastNumberParser {

    public static final long parseTrailingNumber(String text) {
        if (text == null) {
            return -1L;
        } else {
            Matcher matcher = Pattern.compile("(\\d+)").matcher(text);
            String lastNumber = null;

            // Each match overwrites the previous one, so only the last run is kept; a leading
            // minus is not matched, so "-7" gives 7.
            while (matcher.find()) {
                lastNumber = matcher.group(1);
            }

            if (lastNumber != null) {
                Long parsed = NumberParser2.parseLong(lastNumber);
                return parsed != null ? parsed : -1L;
            } else {
                return -1L;
            }
        }
    }
}
