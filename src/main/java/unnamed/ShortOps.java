package unnamed;

/**
 * Operations on short values.
 */
public abstract class ShortOps {
    /**
     * Applies this operation to the given operand.
     *
     * @param previous the operand
     * @return the operation result
     */
    public abstract short transform(short previous);

    /**
     * Applies this operator to the given operands.
     *
     * @param left  the first operand
     * @param right the second operand
     * @return the operator result
     */
    public abstract short combine(short left, short right);

}
