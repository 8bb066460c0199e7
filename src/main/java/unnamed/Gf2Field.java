/*
 * Multiplies, squares and inverts 12-bit field elements. Products are formed without carries and
 * folded back into 12 bits by reduce.
 */
package unnamed;

/**
 * Arithmetic in GF(2^12).
 */
public final class Gf2Field extends ShortArithmetic{

    public short reduce(int w) {
        return (short) ((w & 0xfff) ^ (w >>> 12) ^ ((w & 0x1ff000) >>> 9) ^ ((w & 0xE00000) >>> 18) ^
                (w >>> 21));
    }

    //Square and reduce
    public short square(short a)
    {
        return reduce(BitInterleaver.spreadBits(a));
    }

    @Override
    public short inverse(short x) {
        short x_3 = multiply(square(x), x); // x^3
        short x_15 = multiply(square(square(x_3)), x_3); // x^15
        short x_255 = multiply(square(square(square(square(x_15)))), x_15); // x^255
        // The exponents build up as 3, 15, 255, 1023 and 2047. For example, 255 squared twice is
        // 1020, and multiplying by x^3 gives 1023.
        short x_1023 = multiply(square(square(x_255)), x_3); // x^1023
        short x_2047 = multiply(square(x_1023), x); // x^2047
        return square(x_2047); // x^4094 = x^(2^12-2)
    }

    @Override
    public short multiply(short a, short b)
    {
        int intW = (b & 1) * (int)a;
        for(int i = 1; i< 12; i++)
            intW = intW ^ (((1<<i) & b) * (int)a);
        return reduce(intW);
    }
}
