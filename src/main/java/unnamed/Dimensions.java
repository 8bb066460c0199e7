package unnamed;

/**
 * Passes both ints unchanged to Sizes.Base and adds no state.
 */
public class Dimensions extends Sizes.Base {
    public Dimensions(int i, int i2) {
        super(i, i2);
    }
}
