/*
 * Scans a range of text for pairs of a single delimiter character and emits a paragraph mark
 * spanning each pair, from opening through closing delimiter. The scan is a single left-to-right
 * pass that remembers only the last unmatched opener, so pairs never nest. When skipOverlaps is
 * set, a candidate mark is dropped if it overlaps any mark already present in the updates list.
 * The rule also serves as its own content factory.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;


public abstract class CharSplitRule implements SpanChangeListener<Unit>, ContentFactory<Unit>,
        InlineRuleGroup<Unit> {

    public final char delimiter;
    public final boolean skipOverlaps;
    public final InlineRuleGroup<Unit> delegate;

    /**
     * delegate is this instance, so getContentFactory hands back this rule as its own span maker.
     */
    public CharSplitRule(char delimiter, boolean skipOverlaps) {
        this.delimiter = delimiter;
        this.skipOverlaps = skipOverlaps;
        this.delegate = this;
    }

    @Override
    public void onSpansChanged(
            CharSequence charSequence,
            int block,
            int feed,
            MarkdownConfig feedStart,
            List<ParagraphMark<Unit>> feedLoader,
            List<ParagraphMark<Unit>> updates) {
        // Positions in the marks are offsets from block. For "a*bc*d" with block 0 and feed 6, the
        // opener is at 1 and the closer at 4, giving a mark from 1 to 5.
        char delimiter = this.delimiter;
        int last = -1;
        int i = block;
        while (i < feed) {
            boolean isDelimiter = charSequence.charAt(i) == delimiter;
            if (isDelimiter) {
                // Two adjacent delimiters such as "**" are not a pair: the later one becomes the
                // new opener, so "**x*" yields one mark from 1 to 4.
                if (last != -1 && i - last > 1) {
                    ParagraphMark<Unit> it = new ParagraphMark<>(this, this, Unit.INSTANCE, last - block, i - block + 1);
                    boolean add = true;
                    if (skipOverlaps) {
                        if (!updates.isEmpty()) {
                            // the new mark is dropped when an existing mark overlaps it
                            for (ParagraphMark<Unit> update : updates) {
                                if (update.overlaps(it)) {
                                    add = false;
                                    break;
                                }
                            }
                        }

                    }
                    if (add) {
                        feedLoader.add(it);
                    }
                    // Resetting here means a delimiter closes at most one pair and the next one
                    // starts a fresh search.
                    last = -1;
                } else {
                    last = i;
                }
            }
            i = i + 1;
        }
    }

    @Override
    public InlineRuleGroup<Unit> getContentFactory() {
        return delegate;
    }
}
