/*
 * Gives TextHandler a fixed list of four Item2 objects, newly built on each createItems call, in
 * insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListProvider extends TextHandler {

    @Override
    public List<Item2> createItems() {
        List<Item2> items = new ArrayList<>();

        items.add(new FileImportHandler());
        items.add(new FileMenuItem());
        items.add(new DemoItemC());
        items.add(new FileItemBinder());

        return items;
    }
}
