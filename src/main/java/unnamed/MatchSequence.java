/*
 * Lazily splits an input into the index ranges between matches. The getNextMatch function returns
 * a match's start and length, or null when there is none. Each iterator starts at startIndex
 * clamped to the input and yields the range from the previous match's end up to the next match's
 * start. A positive limit caps the number of ranges, and the last one runs to the end of the
 * input; zero or a negative limit means no cap. Each iterator() call returns a new iterator with
 * its own indices.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class MatchSequence implements TypedIterable<IntRange> {
            public final CharSequence input;
            public final int startIndex;
            public final int limit;
            public final Combiner<CharSequence, Integer, kotlin.Pair<Integer, Integer>> getNextMatch;

            public MatchSequence(CharSequence input, int startIndex, int limit, Combiner<? super CharSequence, ? super Integer, kotlin.Pair<Integer, Integer>> getNextMatch) {
                input.getClass();
                getNextMatch.getClass();
                this.input = input;
                this.startIndex = startIndex;
                this.limit = limit;
                this.getNextMatch = (Combiner<CharSequence, Integer, kotlin.Pair<Integer, Integer>>)getNextMatch;
            }

            @Override
            public Iterator<IntRange> iterator() {
                // Yields the ranges between the matches; with a positive limit the last range runs to the end.
                final class MatchIterator implements Iterator<IntRange>, KMappedMarker {
                    /**
                     * Incremented only when the limit is positive, because the && short-circuits
                     * before ++counter.
                     */
                    public int counter;
                    public IntRange nextItem;
                    /**
                     * -1 means not yet computed, 1 means nextItem holds a range and 0 means the
                     * sequence is exhausted.
                     */
                    public int nextState = -1;
                    /**
                     * Start of the range being built, which is the end of the previous match.
                     */
                    public int currentStartIndex;
                    /**
                     * Position to search from next; -1 marks that the final range has already been
                     * produced.
                     */
                    public int nextSearchIndex = currentStartIndex = RangesKt.coerceIn(MatchSequence.access$getStartIndex$p(MatchSequence.this), 0,
                            MatchSequence.access$getInput$p(MatchSequence.this).length());

                    private final void calcNext() {
                        int nextSearchIndex = this.nextSearchIndex;
                        // Adds zero after a non-empty match, so the search resumes right at the
                        // match end.
                        int noStep = 0;
                        if (nextSearchIndex < 0) {
                            nextState = 0;
                            nextItem = null;
                            return;
                        }
                        // Example: with limit 2 on "a,b,c", the first call gets counter 1 and
                        // splits at the comma, and the second reaches 2 and returns the rest,
                        // 2..4, as the last range.
                        if (MatchSequence.access$getLimit$p(MatchSequence.this) > 0 && ++counter >= MatchSequence.access$getLimit$p(MatchSequence.this)
                                || this.nextSearchIndex > MatchSequence.access$getInput$p(MatchSequence.this).length()) {
                            // The final range runs from the current start to the last index, and
                            // is empty when the start lies past it.
                            nextItem = new IntRange(currentStartIndex, StringsKt.getLastIndex(MatchSequence.access$getInput$p(MatchSequence.this)));
                            this.nextSearchIndex = -1;
                        } else {
                            kotlin.Pair match = (kotlin.Pair) MatchSequence.access$getGetNextMatch$p(MatchSequence.this).invoke(MatchSequence.access$getInput$p(MatchSequence.this), this.nextSearchIndex);
                            if (match == null) {
                                nextItem = new IntRange(currentStartIndex, StringsKt.getLastIndex(MatchSequence.access$getInput$p(MatchSequence.this)));
                                this.nextSearchIndex = -1;
                            } else {
                                int index = ((Number) match.getFirst()).intValue();
                                int length = ((Number) match.getSecond()).intValue();
                                // until excludes the match start; in "a,b,c" with a comma at 1 the
                                // first range is 0..0.
                                nextItem = RangesKt.until(currentStartIndex, index);
                                // After an empty match the search moves one position further so
                                // the same empty match is not found again, while the next range
                                // still starts at the match index.
                                this.nextSearchIndex = (currentStartIndex = index + length) + (length == 0 ? 1 : noStep);
                            }
                        }
                        nextState = 1;
                    }

                    @Override
                    public boolean hasNext() {
                        if (nextState == -1) {
                            calcNext();
                        }
                        return nextState == 1;
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
                    }

                    @Override
                    public IntRange next() {
                        if (nextState == -1) {
                            calcNext();
                        }
                        if (nextState != 0) {
                            IntRange result = this.nextItem;
                            // Works as a null check on the stored range before it is handed out.
                            result.getClass();
                            this.nextItem = null;
                            // Resetting to -1 makes the next hasNext or next call compute a fresh
                            // range.
                            nextState = -1;
                            return result;
                        }
                        // Reached only once the sequence is exhausted; the null return follows
                        // that call.
                        IteratorErrors.noSuchElement();
                        return null;
                    }
                }
                return new MatchIterator();
            }

            /**
             * Static accessors through which the local iterator class reads the sequence's fields.
             */
            public static final CharSequence access$getInput$p(MatchSequence $this) {
                return $this.input;
            }

            public static final int access$getLimit$p(MatchSequence $this) {
                return $this.limit;
            }

            public static final int access$getStartIndex$p(MatchSequence $this) {
                return $this.startIndex;
            }

            public static final Combiner access$getGetNextMatch$p(MatchSequence $this) {
                return $this.getNextMatch;
            }
        }
