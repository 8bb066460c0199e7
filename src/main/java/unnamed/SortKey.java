/*
 * Orders keys by primary, then by secondary, so (1,9) sorts before (2,0) and (1,2) before (1,3).
 */
package unnamed;

public class SortKey implements Comparable<SortKey> {
    public int primary;
    public int secondary;

    @Override
    public int compareTo(SortKey other) {
        int c = Integer.compare(primary, other.primary);
        return c != 0 ? c : Integer.compare(secondary, other.secondary);
    }
}
