/*
 * Supplies a fixed-size item list holding a single FileClickHandler.
 */
package unnamed;

import java.util.List;

public final class DefaultTaskList extends ItemSource3 {
    @Override
    public List<Item2> getItems() {
        return java.util.Arrays.asList(new Item2[]{
            new FileClickHandler()
        });
    }
}
