/*
 * Scans a slice of a character sequence for pairs of one delimiter character and records each
 * pair, together with the text between, as a span token in the supplied tokens list. When
 * excludeContained is set, a candidate span is dropped if any span already in the spans list
 * overlaps it. The remaining contract methods pass straight through to the interface defaults.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.ranges.IntRange;

/**
 * Finds spans enclosed by a pair of delimiter characters.
 */
public abstract class CharSplitter implements ValueSource<Unit>, ComparableRange<Unit>, ComparableSpan<Unit> {
    public final ComparableSpan<Unit> self;

    public final char delimiter;

    /**
     * When true, a new span that overlaps any entry of the spans argument is not added to tokens.
     */
    public final boolean excludeContained;

    public CharSplitter(char delimiter, boolean excludeContained) {
        this.delimiter = delimiter;
        this.excludeContained = excludeContained;
        this.self = this;
    }

    @Override
    public void onSpansChanged(CharSequence document, int offset, int end, MarkdownConfig config, List<ItemType<Unit>> tokens, List<ItemType<Unit>> spans) {
        document.getClass();
        config.getClass();
        tokens.getClass();
        spans.getClass();
        char delimiter = this.delimiter;

        int start = -1;
        for (int i = offset; i < end; i += 1) {
            if (document.charAt(i) != delimiter) continue;
            // A delimiter opens a span when none is open, or when it directly follows the opening
            // one, so a doubled delimiter restarts instead of closing an empty span. Example: with
            // '*' and text "**ab*" at offset 0, start becomes 0, then 1, and index 4 closes the
            // span 1 to 5.
            if (start == -1 || i - start <= 1) {
                start = i;
                continue;
            }

            // Bounds are relative to offset, and the end is exclusive, so the closing delimiter
            // lies inside the span.
            ItemType<Unit> description = new ItemType<>(
                this,
                this,
                Unit.INSTANCE,
                start - offset,
                (i + 1) - offset
            );

            boolean overlapped = false;
            if (excludeContained && !spans.isEmpty()) {
                // Skip the new span if any existing span overlaps it.
                Iterator<ItemType<Unit>> iterator = spans.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().overlaps(description)) {
                        overlapped = true;
                        break;
                    }
                }
            }
            if (!overlapped) {
                tokens.add(description);
            }

            // Reset after every closed pair, whether or not it was added, so the next delimiter
            // opens a fresh span.
            start = -1;
        }
    }

    @Override
    public boolean isBounded() {
        return ComparableSpan.super.isBounded();
    }

    @Override
    public Positionable getPosition(MarkdownRenderer component, MarkdownConfig config, ItemType<Unit> description, IntRange type) {
        return ComparableSpan.super.getPosition(component, config, description, type);
    }

    @Override
    public ComparableSpan<Unit> getSelf() {
        return self;
    }
}
