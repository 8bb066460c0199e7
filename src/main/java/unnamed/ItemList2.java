/*
 * Holds a LabeledRange list, keeping the given reference without copying it.
 */
package unnamed;

import java.util.List;

public class ItemList2 implements CustomMarker{
 public List<LabeledRange> items;

 public ItemList2(List<LabeledRange> items) {
  this.items = items;
 }
}
