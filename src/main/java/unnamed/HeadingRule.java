/*
 * Recognises heading lines in a block of text and turns them into heading spans. processBlock asks
 * the shared HeadingMatcher for the block's level and, for a positive level, records a mark that
 * carries that level. render later reads the level back from the mark to build a HeadingSpan. The
 * rule acts as its own listener and renderer, so delegate points back to this instance.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Matches markdown headings ("# Title", "## Title", ...) and marks them with
 * their level, i.e. the number of leading '#' characters.
 */
public final class HeadingRule implements MatchRule<Integer>, MatchListener<Integer>, MarkRenderer<Integer> {
    public static final HeadingRule.HeadingMatcher MATCHER = new HeadingRule.HeadingMatcher(null);
    public final MarkRenderer<Integer> delegate = this;
    
    public void processBlock(
        CharSequence input,
        int start,
        int end,
        Config config,
        List<ParagraphMark<Integer>> markContainer,
        List<ParagraphMark<Integer>> parentMarkContainer
    ) {
        input.getClass();
        config.getClass();
        markContainer.getClass();
        parentMarkContainer.getClass();
        final int rank = MATCHER.headingLevel(input, start, end);
        if (rank <= 0) {
            return;
        }
        // The mark runs from 0 to end - start, the block's length. Blocks that are not headings
        // add no mark.
        markContainer.add(new ParagraphMark(this, this, rank, 0, end - start));
    }
    
    public PagingController createMark(
        MarkdownRenderer renderer,
        Config config,
        ParagraphMark<Integer> mark,
        TextRange rangeCacheRange
    ) {
        return MarkRenderer.super.createMark(renderer, config, mark, rangeCacheRange);
    }
    
    public PagingController render(MarkdownRenderer renderer, Config config, ParagraphMark<Integer> mark, TextRange range) {
        renderer.getClass();
        config.getClass();
        mark.getClass();
        range.getClass();
        // The marker holds the Integer level stored by processBlock.
        return new HeadingSpan(((Number) mark.getMarker()).intValue(), mark, 0, 0, 12, null);
    }
    
    public boolean isEnabled() {
        return MarkRenderer.super.isEnabled();
    }
    
    public MarkRenderer<Integer> getDelegate() {
        return this.delegate;
    }
    
    public static final class HeadingMatcher {
        public HeadingMatcher() {
        }
        
        public final int headingLevel(CharSequence input, int start, int end) {
            input.getClass();
            // Fewer than three characters cannot hold a '#', a space and any text.
            if (end - start < 3) {
                return -1;
            }
            
            int level = 0;
            // Counts the run of leading '#' with no upper limit, so seven '#' give level 7.
            for (int i = start; i < end; i++) {
                if (input.charAt(i) == '#') {
                    level++;
                } else {
                    break;
                }
            }
            
            // At least one character must follow the space. Traces: "## Ab" with start 0 and end 5
            // gives level 2, since 3 < 5 and index 2 is ' '. "### " gives -1 because 4 < 4 fails.
            // "#a b" gives -1 because index 1 is 'a'.
            if (level > 0 && start + level + 1 < end) {
                final Character first = CharSequenceUtils.getOrNull(input, start + level);
                
                if (first != null && first == ' ') {
                    return level;
                }
            }
            
            return -1;
        }
        
        public final boolean isHeading(CharSequence input, int start, int end) {
            input.getClass();
            return this.headingLevel(input, start, end) > 0;
        }
        
        public HeadingMatcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
