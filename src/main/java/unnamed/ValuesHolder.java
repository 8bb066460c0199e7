/*
 * Holder with one replaceable array of values, null until it is assigned.
 */
package unnamed;

public final class ValuesHolder extends HolderBase {
    public Object[] values;
}
