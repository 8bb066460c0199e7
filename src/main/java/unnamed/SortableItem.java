/*
 * Abstract base whose concrete subclasses must implement compareTo against any SortableItem.
 */
package unnamed;

public abstract class SortableItem implements Comparable<SortableItem> {
}
