package unnamed;

import kotlin.Unit;

/**
 * Registers '~' as the delimiter. create ignores renderer, config and range.
 */
public final class TildeSpec extends DelimiterProcessor {
   public TildeSpec() {
      super('~');
   }

   @Override
   public RangeStrikethroughSpan create(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> paragraph, IntRange3 range) {
      return new RangeStrikethroughSpan(paragraph, 0, 0, 6, null);
   }
}
