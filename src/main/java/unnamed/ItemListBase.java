package unnamed;

import java.util.List;

/**
 * The file sheet's part for a text: besides the common entries, the text converts to an image.
 */
public class ItemListBase extends DefaultHandler3 {

    @Override
    public List<Item2> createItems() {
        List<Item2> items = super.createItems();
        items.add(new FileClickHandler());
        return items;
    }
}
