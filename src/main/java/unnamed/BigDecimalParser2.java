/*
 * Parses decimal text into a BigDecimal by passing either the whole sequence or the half-open
 * range from start to end to the shared fastParser.
 */
package unnamed;

import java.math.BigDecimal;

public class BigDecimalParser2 {

    public static final NoOpHelper defaultParser = new NoOpHelper();
    public static final EmptyFragment compactParser = new EmptyFragment();
    public static final vd4 fastParser = new vd4();

    public static BigDecimal parse(final CharSequence value) {
        return parseRange(value, 0, value.length());
    }

    public static BigDecimal parseRange(final CharSequence value, final int start, final int end) {
        return fastParser.try__3(value, start, end);
    }
}
