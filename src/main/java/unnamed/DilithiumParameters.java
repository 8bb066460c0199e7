/*
 * Names three level-based parameter sets and turns a chosen one into a DilithiumParams generator.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * The Dilithium parameter sets.
 */
public class DilithiumParameters 
{
    /**
     * All three predefined sets pass legacy as false.
     */
    public static final DilithiumParameters DILITHIUM2   = new DilithiumParameters("dilithium2",  2, false);

    public static final DilithiumParameters DILITHIUM3   = new DilithiumParameters("dilithium3",  3, false);

    public static final DilithiumParameters DILITHIUM5  = new DilithiumParameters("dilithium5",  5, false);

    public final String name;

    public final int level;

    @Deprecated
    public final boolean legacy;

    public DilithiumParameters(String name, int level, boolean legacy)
    {
        this.name = name;
        this.level = level;
        this.legacy = legacy;
    }

    /**
     * Each call builds a new DilithiumParams from this set's level and legacy flag and the
     * caller's randomness source.
     */
    public DilithiumParams createGenerator(SecureRandom random)
    {
        return new DilithiumParams(level, random, legacy);
    }
}
