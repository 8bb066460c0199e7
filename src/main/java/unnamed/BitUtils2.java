package unnamed;

public class BitUtils2 {
    // Number of longs needed to store bits
    public static int longsForBits(int bits) {
        // 65 bits need 2 longs. Valid up to Integer.MAX_VALUE - 63 bits, where the sum starts to
        // overflow.
        return (bits + 63) / 64;
    }

    // Number of bytes needed to store bits
    public static int bytesForBits(int bits) {
        // 9 bits need 2 bytes, and 0 bits need 0.
        return (bits + 7) / 8;
    }

}
