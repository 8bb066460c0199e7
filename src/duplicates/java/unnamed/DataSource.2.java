/*
 * Lists items as Cursor2 objects and looks up one DataEntry by an address string.
 */
package unnamed;

import java.util.List;

public interface DataSource {

    List<Cursor2> getItems();

    DataEntry findEntry(String address);
}
