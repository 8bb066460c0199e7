/*
 * Keyed type carrying a mutable timestamp field, which is zero until set.
 */
package unnamed;

public class Timestamped implements Keyed {
    public long timestamp;
}
