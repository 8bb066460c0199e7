/*
 * Wraps another StringMapper and applies it piecewise to each run of text around the percent-hex
 * triples found by PERCENT_ESCAPE, rebuilding the string in input order.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Escapes the text between existing %XX sequences and leaves those sequences untouched.
public final class PreservingEscaper extends StringMapper {
    /**
     * Matches a percent sign and exactly two hex digits of either case; "%zz" or a lone "%" is not
     * matched and goes to the wrapped escaper.
     */
    public static final Pattern PERCENT_ESCAPE = Pattern.compile("%[0-9A-Fa-f]{2}");
    public final StringMapper escaper;

    public PreservingEscaper(StringMapper escaper) {
        if (escaper == null) {
            Checks2.fail("Escaper cannot be null");
            // Reached only if Checks2.fail returns; throwing null raises NullPointerException.
            throw null;
        }
        this.escaper = escaper;
    }

    @Override // StringMapper
    public String map(String input) {
        // Null and empty input are returned as is, without calling the escaper.
        if (input == null || input.isEmpty()) {
            return input;
        }
        Matcher matcher = PERCENT_ESCAPE.matcher(input);
        StringBuilder result = new StringBuilder();
        int lastEnd = 0;
        while (matcher.find()) {
            // For adjacent escapes such as "%41%42" this segment is empty, so the escaper also
            // receives empty strings.
            String text = input.substring(lastEnd, matcher.start());
            String escapedText = this.escaper.map(text);
            result.append(escapedText);
            String escapeSequence = input.substring(matcher.start(), matcher.end());
            result.append(escapeSequence);
            lastEnd = matcher.end();
        }
        // E.g. for "a%41b" lastEnd is 4 and the length is 5, so "b" is escaped here; input ending
        // in an escape skips this step.
        if (lastEnd < input.length()) {
            String remainingText = input.substring(lastEnd);
            String escapedRemainingText = this.escaper.map(remainingText);
            result.append(escapedRemainingText);
        }
        return result.toString();
    }
}
