/*
 * BigConstants holds shared BigInteger values: the small numbers zero to three and one large value
 * parsed from hexadecimal digits, so callers reuse them instead of building new instances.
 */
package unnamed;

import java.math.BigInteger;

public final class BigConstants {
    public static final BigInteger ZERO = BigInteger.valueOf(0L);
    public static final BigInteger ONE = BigInteger.valueOf(1L);
    public static final BigInteger TWO = BigInteger.valueOf(2L);
    public static final BigInteger THREE = BigInteger.valueOf(3L);
    /**
     * The string is joined from four pieces and parsed in base 16, so every piece must hold only
     * hex digits.
     */
    public static final BigInteger LARGE_CONSTANT = new BigInteger("8138e8a0fcf3a4e84a771d40fd305d" +
            "7f4aa59306d7251de54d98af8fe95729a1f73d893fa424cd2edc8636a6c3285e022b0e3866a565ae8108eed" +
            "8591cd4fe8d2ce86165a978d719ebf647f362d33fca29cd179fb42401cbaf3df0c614056f9c8f3cfd51e474" +
            "afb6bc6974f78db8aba8e9e517fded658591ab7502bd41849462f", 16);

}
