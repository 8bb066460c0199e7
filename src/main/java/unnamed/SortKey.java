package unnamed;

/**
 * Holds two int keys, primary and secondary, both public and mutable.
 */
public class SortKey implements Comparable<SortKey> {
    public int primary;
    public int secondary;
}
