/*
 * Segment factory for the '~' delimiter that turns a matched token into a StyledStrikethroughSpan.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class TildeLexer extends SegmentFactory {

    public TildeLexer() {
        super('~');
    }

    @Override
    public StyledStrikethroughSpan buildNode(MarkdownRenderer renderer, MarkdownConfig config, ItemType<Unit> token, IntRange range) {
        // Renderer, config and range are checked for null but otherwise unused; only the token
        // reaches the span.
        renderer.getClass();
        config.getClass();
        token.getClass();
        range.getClass();
        return new StyledStrikethroughSpan(token, 0, 0, 6, null);
    }
}
