package unnamed;

import kotlin.Unit;

public final class UnderscoreRule extends CharSplitRule {
  public UnderscoreRule() {
    // Splits on '_' with the flag set to true. Each mark becomes an Em regardless of range.
    super('_', true);
  }

  @Override
  public Em createMark(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> parent, IntRange3 range) {
    return new Em(parent, 0, 0, 6, null);
  }
}
