/*
 * Fixed parameter sets for the sntrup key encapsulation, each a named immutable record of the
 * values p, q and w and five byte sizes. There are six sets of growing size; in every set
 * ciphertextBytes equals rqBytes and sharedKeyBytes is 32.
 */
package unnamed;

public class SntrupParameters
implements KeyParameters{

    /**
     * Arguments are positional: name, p, q, w, then rqBytes, roundBytes, ciphertextBytes,
     * publicKeyBytes and sharedKeyBytes, so here they are 994, 865, 994, 1518 and 32 in that
     * order.
     */
    public static final SntrupParameters SNTRUP653 = new SntrupParameters(
            "sntrup653",
            653,//p
            4621,//q
            288,//w
            994,
            865,
            994,
            1518,
            32
    );

    public static final SntrupParameters SNTRUP761 = new SntrupParameters(
            "sntrup761",
            761,//p
            4591,//q
            286,//w
            1158,
            1007,
            1158,
            1763,
            32
    );

    public static final SntrupParameters SNTRUP857 = new SntrupParameters(
            "sntrup857",
            857,//p
            5167,//q
            322,//w
            1322,
            1152,
            1322,
            1999,
            32
    );

    public static final SntrupParameters SNTRUP953 = new SntrupParameters(
            "sntrup953",
            953,//p
            6343,//q
            396,//w
            1505,
            1317,
            1505,
            2254,
            32
    );

    public static final SntrupParameters SNTRUP1013 = new SntrupParameters(
            "sntrup1013",
            1013,//p
            7177,//q
            448,//w
            1623,
            1423,
            1623,
            2417,
            32
    );

    public static final SntrupParameters SNTRUP1277 = new SntrupParameters(
            "sntrup1277",
            1277,//p
            7879,//q
            492,//w
            2067,
            1815,
            2067,
            3059,
            32
    );

    public final String name;
    public final int p;
    public final int q;
    public final int w;
    /**
     * The five sizes in bytes, as given to the constructor; only ciphertextBytes has an accessor
     * here.
     */
    public final int rqBytes;
    public final int roundBytes;
    public final int ciphertextBytes;
    public final int publicKeyBytes;
    public final int sharedKeyBytes;

    /**
     * No argument is checked, so a new set is taken as given.
     */
    public SntrupParameters(String name, int p, int q, int w, int rqBytes,
                            int roundBytes, int ciphertextBytes, int publicKeyBytes, int sharedKeyBytes) {
        this.name = name;
        this.p = p;
        this.q = q;
        this.w = w;

        this.rqBytes = rqBytes;
        this.roundBytes = roundBytes;

        this.ciphertextBytes = ciphertextBytes;
        this.publicKeyBytes = publicKeyBytes;
        this.sharedKeyBytes = sharedKeyBytes;
    }

    /**
     * Returns the ciphertext size, for example 1158 for SNTRUP761.
     */
    public int getCiphertextBytes() {
        return ciphertextBytes;
    }
}
