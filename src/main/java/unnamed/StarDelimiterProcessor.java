/*
 * Binds the DoubleCharDelimiterRule base to the '*' character and gives each matched node a new
 * MutableCounter built from the node with fixed arguments, ignoring the renderer, config and span.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class StarDelimiterProcessor extends DoubleCharDelimiterRule {
    public StarDelimiterProcessor() {
        super('*');
    }

    @Override
    public MutableCounter createController(MarkdownRenderer renderer, MarkdownConfig renderContext, ParagraphMark<Unit> node, IntRange endSpan) {
        return new MutableCounter(node, 0, 0, 6, null);
    }
}
