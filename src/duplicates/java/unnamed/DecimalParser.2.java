/*
 * Static entry points that parse a decimal from a character sequence, whole or by index range,
 * through the shared reader held in the static parser field.
 */
package unnamed;

import java.math.BigDecimal;

public class DecimalParser {
    public static final EmptyAdapter plainParser = new EmptyAdapter();
    public static final StubComponent rangeParser = new StubComponent();
    public static final DecimalReader parser = new DecimalReader();

    public static BigDecimal parse(CharSequence input) {
        // Parses the whole input, from index 0 up to its length.
        return parseRange(input, 0, input.length());
    }

    public static BigDecimal parseRange(CharSequence input, int startIndex, int endIndex) {
        return parser.parse(input, startIndex, endIndex);
    }
}
