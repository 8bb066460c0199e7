package unnamed;

import java.util.List;

/**
 * The file sheet's part for a folder: besides the common entries, the folder opens as a book.
 */
public class DirHandler extends DefaultHandler3 {

    @Override
    public List<Item2> createItems() {
        List<Item2> items = super.createItems();
        items.add(new FileItemAdapter());
        return items;
    }
}
