/*
 * Abstract operation that applies one double scalar to an array of doubles or of floats;
 * subclasses implement each of the three variants.
 */
package unnamed;

public abstract class ScalarVectorOp {

    public abstract void applyDoublesInPlace(double scalar, double[] values);
    public abstract void applyToDoubles(double scalar, double[] values);
    public abstract void applyToFloats(double scalar, float[] values);
}
