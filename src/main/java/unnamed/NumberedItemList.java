/*
 * Wraps parse nodes as numbered page items and serves them by index as a page source. Labels count
 * from 1 and carry the prefix plus a dot when a prefix is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NumberedItemList extends MessagePart implements PageSource {
  
  public List<NumberedPageItem> items;
  
  public NumberedItemList(MailMessage message, ParseNode[] nodes, String prefix, IndexedItem indexedItem) {
    super(message);
    this.items = new ArrayList<>(nodes.length);
    
    for (int i = 0; i < nodes.length; ++i) {
      // For example, prefix "2" gives labels 2.1, 2.2 and so on, while a null prefix gives 1, 2
      // and so on.
      String label = prefix == null ? Integer.toString(i + 1) : new StringBuilder(prefix).append(".").append(Integer.toString(i + 1)).toString();
      this.items.add(new NumberedPageItem(nodes[i], label, indexedItem));
    }
    
  }
  
  @Override
  public PageItem getPage(int index) {
    // An out-of-range index throws from the list.
    return this.items.get(index);
  }
  
  @Override
  public int getCount() {
    return this.items.size();
  }
  
}
