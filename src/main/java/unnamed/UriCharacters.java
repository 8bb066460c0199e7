/*
 * Holds character sets for URI delimiters and a helper that builds syntax errors. reservedChars
 * holds '/', '#' and '?'. The fragment and userinfo sets copy these and add '@' and ':'
 * respectively, and each set is then turned into a UriEncoding.Mask.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.BitSet;

public final class UriCharacters {
    public static URISyntaxException newSyntaxException(CharSequence uri, UriEncoding.Segment component, String reason) {
        // The error's input is only the component's start-to-end slice of uri, and its index is
        // the component's own index.
        return new URISyntaxException(uri.subSequence(component.getStart(), component.getEnd()).toString(), reason, component.getIndex());
    }

    public static final BitSet fragmentChars = new BitSet(256);
    public static final BitSet userinfoChars = new BitSet(256);
    public static final BitSet reservedChars = new BitSet(256);

    static {
        reservedChars.set('/');
        reservedChars.set('#');
        reservedChars.set('?');
        fragmentChars.or(reservedChars);
        fragmentChars.set('@');
        userinfoChars.or(reservedChars);
        userinfoChars.set(':');
    }

    /**
     * Static initializers run in source order, so these masks must come after the static block;
     * built any earlier, they would see empty sets.
     */
    public static final UriEncoding.Mask reservedBits = UriEncoding.fromSet(reservedChars);
    public static final UriEncoding.Mask fragmentBits = UriEncoding.fromSet(fragmentChars);
    public static final UriEncoding.Mask closingBracketBits = UriEncoding.fromChar(']');
    public static final UriEncoding.Mask userinfoBits = UriEncoding.fromSet(userinfoChars);
}
