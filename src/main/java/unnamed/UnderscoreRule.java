package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class UnderscoreRule extends CharSplitRule {
  public UnderscoreRule() {
    // Splits on '_' with the flag set to true. Each mark becomes an Em regardless of range.
    super('_', true);
  }

  @Override
  public Em createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> parent, IntRange range) {
    return new Em(parent, 0, 0, 6, null);
  }
}
