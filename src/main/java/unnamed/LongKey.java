/*
 * Mutable holder for a long key that also carries the CustomMarker type; no equals or hashCode is
 * defined, so instances compare by identity.
 */
package unnamed;

public class LongKey implements CustomMarker{

    public long key;
    public LongKey(long key) {
        this.key = key;
    }
}
