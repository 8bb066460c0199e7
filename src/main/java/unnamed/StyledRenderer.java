/*
 * Link rule that serves as its own inline content factory. Every matched mark is placed with a
 * GridPlacement built from the same fixed arguments, whatever the renderer, config or range.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class StyledRenderer extends LinkRule implements InlineRuleGroup<ImageMark> {
    public final InlineRuleGroup<ImageMark> self = this;

    @Override
    public GridPlacement createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<ImageMark> mark, IntRange range) {
        return new GridPlacement(mark, 128, 0, 0, 12, null);
    }

    @Override
    public InlineRuleGroup<ImageMark> getContentFactory() {
        return this.self;
    }
}
