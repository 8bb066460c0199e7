package unnamed;

/**
 * Applies a double scalar to double or float arrays. Only one method names in-place use.
 */
public abstract class ScalarVectorOp {

    public abstract void applyDoublesInPlace(double d, double[] dArr);
    public abstract void applyToDoubles(double d, double[] dArr);
    public abstract void applyToFloats(double d, float[] fArr);
}
