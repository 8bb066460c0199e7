package unnamed;

/**
 * Only forwards its three ints unchanged to the BitCounter constructor.
 */
public class VersionTriple extends BitCounter {
    public VersionTriple(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
