/*
 * Builds a Segment2 from the item type for the '*' marker passed to the superclass; the renderer,
 * config and range arguments are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class StarSegmentFactory extends SegmentFactory {
   public StarSegmentFactory() {
      super('*');
   }

   @Override
   public Segment2 create(MarkdownRenderer renderer, MarkdownConfig config, ItemType<Unit> itemType, IntRange range) {
      return new Segment2(itemType, 0, 0, 6, null);
   }
}
