/*
 * Builds delimiter sets for URI parsing and wraps them in UriFilter filters, plus a helper that
 * turns a UriFilter failure into a URISyntaxException.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.BitSet;

public final class UriFilters {

    public static final BitSet USERINFO_CHARS = new BitSet(256);
    public static final BitSet AUTHORITY_CHARS = new BitSet(256);
    public static final BitSet PATH_DELIMITERS = new BitSet(256);

    static {
        PATH_DELIMITERS.set('/');
        PATH_DELIMITERS.set('#');
        PATH_DELIMITERS.set('?');
        USERINFO_CHARS.or(PATH_DELIMITERS);
        USERINFO_CHARS.set('@');
        AUTHORITY_CHARS.or(PATH_DELIMITERS);
        AUTHORITY_CHARS.set(':');
    }

    public static final UriFilter.Filter PATH_FILTER = UriFilter.ofSet(PATH_DELIMITERS);
    public static final UriFilter.Filter USERINFO_FILTER = UriFilter.ofSet(USERINFO_CHARS);
    public static final UriFilter.Filter CLOSE_BRACKET_FILTER = UriFilter.ofChar(']');
    public static final UriFilter.Filter AUTHORITY_FILTER = UriFilter.ofSet(AUTHORITY_CHARS);

    public static URISyntaxException createUriException(CharSequence input, UriFilter.Failure err, String msg) {
        // The reported input is only the failing span, from getStart to getEnd, with getIndex as
        // the error position.
        String inputStr = input.subSequence(err.getStart(), err.getEnd()).toString();
        return new URISyntaxException(inputStr, msg, err.getIndex());
    }
}
