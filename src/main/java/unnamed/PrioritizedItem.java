/*
 * Orders items by priority alone; sequence is not compared, so items of equal priority compare as
 * 0.
 */
package unnamed;

public class PrioritizedItem implements Comparable<PrioritizedItem> {
    public int priority, sequence;

    @Override
    public int compareTo(PrioritizedItem other) {
        return Integer.compare(priority, other.priority);
    }
}
