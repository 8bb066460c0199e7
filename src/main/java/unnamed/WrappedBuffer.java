/*
 * DimensionRun2 subclass that only forwards its ConstraintRun to the parent constructor.
 */
package unnamed;

public class WrappedBuffer extends DimensionRun2 {
    public WrappedBuffer(ConstraintRun constraintRun) {
        super(constraintRun);
    }
}
