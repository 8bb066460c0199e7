package unnamed;

/**
 * Arithmetic on 12-bit values built from carry-less multiplication,
 * bit spreading and a reducing fold.
 */
public final class ShortMixer extends BaseField {

    // Carry-less product of both values, reduced by fold
    @Override
    public short combine(short shift, short factor) {
        int mask = factor & 1;
        int hash = mask * shift;
        for (int i = 1; i < 12; i++) {
            // (1 << i) & factor is either 0 or 1 << i. So each set bit i of factor XORs in shift
            // shifted left by i, and bits of factor above 11 are ignored.
            hash ^= ((1 << i) & factor) * shift;
        }
        return fold(hash);
    }

    public short scramble(short s) {
        return fold(Bits.spreadBits(s));
    }

    public short fold(int s) {
        // The cast keeps only the low 16 bits.
        return (short) (((s >>> 12) ^ ((s & 2093056) >>> 9)) ^ (((s & 14680064) >>> 18) ^ (s & 4095) ^ (s >>> 21)));
    }

    @Override
    public short transform(short key) {
        short scrambled = scramble(key);
        short combined = combine(scrambled, key);
        short combined2 = combine(scramble(scramble(combined)), combined);
        return scramble(combine(scramble(combine(scramble(scramble(combine(scramble(scramble(scramble(scramble(combined2)))), combined2))), combined)), key));
    }
}
