/*
 * Receiver for a book loading result, made of a count, the loaded books and a refresh signal.
 */
package unnamed;

import java.util.List;

public interface ResultCallback4 {
    void onCount(Integer count);
    void onItemsLoaded(List<Book> items);
    void onRefresh();
}
