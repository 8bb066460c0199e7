/*
 * Static facade of one-line pass-throughs. Hashing, combining, flag matching and index selection
 * forward their arguments unchanged to StringHashingImpl, while normalize and getVersion call
 * SystemInfoKt. No state is held, so calls can come in any order.
 */
package unnamed;

public final class StringHashing
{
    public static final long hashLong(String value, long seed, long multiplier,
                                      long length)
    {
        return StringHashingImpl.hashLong(value, seed, multiplier, length);
    }

    /**
     * Returns SystemInfoKt.getSystemProperty for value; this class does not itself transform the
     * string.
     */
    public static final String normalize(String value)
    {
        return SystemInfoKt.getSystemProperty(value);
    }

    public static final String combine(String value, String other)
    {
        return StringHashingImpl.combine(value, other);
    }

    /**
     * The result comes from SystemInfoKt.getProcessorCount, whatever the method is called.
     */
    public static final int getVersion()
    {
        return SystemInfoKt.getProcessorCount();
    }

    /**
     * defaultValue travels as Object untouched; how flags, mask, bits and seed combine is decided
     * entirely in StringHashingImpl.
     */
    public static int mixInt(String value,
                             int flags,
                             int mask,
                             int bits,
                             int seed,
                             Object defaultValue)
    {
        return StringHashingImpl.mixInt(value, flags, mask, bits, seed, defaultValue);
    }

    public static long mixLong(String value,
                               long flags,
                               long mask,
                               long bits,
                               int seed,
                               Object defaultValue)
    {
        return StringHashingImpl.mixLong(value, flags, mask, bits, seed, defaultValue);
    }

    public static final boolean matchesFlag(String value, boolean flag)
    {
        return StringHashingImpl.matchesFlag(value, flag);
    }

    public static final int indexFor(String value, int seed, int modulus,
                                     int defaultIndex)
    {
        return StringHashingImpl.indexFor(value, seed, modulus, defaultIndex);
    }
}
