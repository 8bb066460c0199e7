package unnamed;

import kotlin.ranges.IntRange;

/**
 * Makes the span of one mark of a rule; range is the paragraph the mark's offsets count from.
 * An exclusive rule adds a second span over the same text.
 */
public interface InlineRuleGroup<T> {
    CounterController createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<T> token, IntRange range);

    default boolean isExclusive() {
        return false;
    }

    default Object createSecondary(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<T> token, IntRange range) {
        return null;
    }
}
