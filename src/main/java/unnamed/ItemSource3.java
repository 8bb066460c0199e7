/*
 * Abstract source that supplies a list of Item2 entries from getItems.
 */
package unnamed;

import java.util.List;

public abstract class ItemSource3 {
    public abstract List<Item2> getItems();
}
