/*
 * Keeps three shared parser instances and parses decimal text by handing the whole sequence to the
 * radix parser with base 10.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerParsers {
    public static final FileEventAdapter asciiParser = new FileEventAdapter();
    public static final ErrorHandler2 unicodeParser = new ErrorHandler2();
    public static final BigDecimalParser3 radixParser = new BigDecimalParser3();

    public static BigInteger parseDecimal(CharSequence s) {
        return radixParser.parseWithRadix(s, 0, s.length(), 10);
    }
}
