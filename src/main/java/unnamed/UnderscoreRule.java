package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class UnderscoreRule extends CharSplitRule {
  public UnderscoreRule() {
    // Splits on '_' with the flag set to true. Each mark becomes an IndexRange regardless of range.
    super('_', true);
  }

  @Override
  public IndexRange createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> parent, IntRange range) {
    return new IndexRange(parent);
  }
}
