/*
 * Registers '~' as the doubled delimiter for strikethrough. The span is built from the paragraph
 * alone; renderer, config and range go unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class TildeSpec extends DoubleCharDelimiterRule {
   public TildeSpec() {
      super('~');
   }

   @Override
   public RangeStrikethroughSpan createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> paragraph, IntRange range) {
      return new RangeStrikethroughSpan(paragraph, 0, 0, 6, null);
   }
}
