package unnamed;

public abstract class BitUtils4 {
    // Returns -1 when value is zero, otherwise 0.
    public static int powerOfTwoFlag(int value) {
        // Only zero makes both operands negative: 0 gives -1 & -1, shifted to -1.
        return (value - 1 & ~value) >> 31;
    }
}
