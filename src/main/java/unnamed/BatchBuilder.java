package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the editor bar's menu sheet, gathered in the order they are added.
 */
public final class BatchBuilder extends ItemSource3 {
    private final List<Item2> items = new ArrayList<>();

    public final void add(Item2 item) {
        items.add(item);
    }

    @Override
    public List<Item2> getItems() {
        return items;
    }
}
