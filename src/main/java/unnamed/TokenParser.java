/*
 * Splits text into comma-separated entries, each of which may carry a ";q=" weight, builds an item
 * per entry through createItem, and returns the items ordered by descending weight. onTextSet
 * resets state for new text, sizing the scratch buffer and clearing results unless appendMode is
 * set. onTextParsed then repeats, once per entry: reset the weight, copy characters into buffer2
 * up to the next comma, and have flushBuffer trim them and queue the item. Finally flushResults
 * drains the heap into results. Entries without a weight rank first, and ties keep their order in
 * the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public abstract class TokenParser<T> extends MapBase {
    /**
     * Ordered by HeapEntry.compareTo, so remove() yields the highest weight first.
     */
    public PriorityQueue<HeapEntry> pending = new PriorityQueue<>();
    public List<T> results = new ArrayList<>();
    public boolean appendMode;

    /**
     * Reset to Long.MAX_VALUE per entry, which is above any parsed weight (a "q=1" gives 0x1 <<
     * 56), so unweighted entries come first.
     */
    public long currentWeight;

    /**
     * Never shrinks; it is grown to the text length because one entry cannot be longer than the
     * whole text.
     */
    public char[] buffer2 = new char[0];

    public int bufferLength;

    public abstract T createItem(char[] chars, int start, int count);

    private void clear() {
        this.currentWeight = Long.MAX_VALUE;
        this.bufferLength = 0;
    }

    public final void enqueue(T item) {
        // Queue size serves as a sequence number, so entries of equal weight come out in the order
        // they were queued.
        int idx = this.pending.size();
        // don't queue items with weight <= 0
        if (this.currentWeight > 0L) {
            this.pending.offer(new HeapEntry(item, this.currentWeight, idx));
        }
    }

    @Override
    public void onTextSet() {
        if (this.buffer2.length < this.length) {
            this.buffer2 = new char[this.length];
        }

        if (!this.appendMode) {
            this.results.clear();
        }
        this.position = 0;
        this.bufferLength = 0;
        this.pending.clear();
    }

    @Override
    public void onTextParsed() {
        // Each pass handles one entry, and parseTokens consumes the comma that ends it.
        while (this.position < this.length) {
            this.clear();
            this.parseTokens();
            this.flushBuffer();
        }
        this.flushResults();
    }

    public final void flushBuffer() {
        int end = bufferLength;
        // trim spaces on end
        while (end > 0 && isWhitespace(buffer2[end-1]))
            --end;

        // trim spaces on start
        int start = 0;
        // Each leading space moves start up and end down, so end becomes a count: "  ab " has end
        // 4 after the tail trim, then start 2 and count 2, giving "ab". All-space input drives end
        // to zero or below and nothing is queued.
        while (start < this.bufferLength && isWhitespace(buffer2[start])) {
            ++start;
            --end;
        }

        if (end > 0) {
            T item = this.createItem(buffer2, start, end);
            // A null from createItem discards the entry.
            if (item != null)
                enqueue(item);
        }
    }

    public final void flushResults() {
        while (this.pending.isEmpty() == false) {
            TokenParser<T>.HeapEntry entry = pending.remove();
            T item = entry.getItem();
            this.results.add(item);
        }

    }

    private void parseTokens() {

        outer:
        while (this.position < this.length) {
            // A quoted run is copied with both quotes, and commas or semicolons inside it stay in
            // the entry. A backslash before a quote keeps the run open.
            if (this.buffer[this.position++] == '"') {
                buffer2[bufferLength++] = buffer[this.position - 1];
                while (true) {
                    int current = this.position++;
                    if (this.position >= this.length)
                        break;
                    if (this.buffer[current] == '"' && this.buffer[current - 1] != '\\')
                        break;

                    buffer2[bufferLength++] = buffer[current];
                }
            } else if (this.buffer[this.position - 1] == ';') {
                int skip = this.position;

                while (true)
                    if (skip + 1 < this.length && isWhitespace(this.buffer[skip])) {
                        ++skip;
                    } else {
                        // Only ";q=" becomes a weight; the semicolon is dropped and parsing
                        // resumes after the number. Any other parameter, semicolon included, stays
                        // in the entry text.
                        if (skip + 1 < this.length && this.buffer[skip] == 'q' && this.buffer[skip + 1] == '=') {
                            this.position = skip;
                            this.parseQuality();
                            continue outer;
                        }
                        break;
                    }
            }

            // The comma ends the entry and is not copied.
            if (this.buffer[this.position - 1] == ',')
                break;

            buffer2[bufferLength++] = buffer[this.position - 1];
        }

    }


    public final void parseQuality() {
        // If the "q=" check fails, currentWeight keeps its Long.MAX_VALUE reset.
        if (this.consumeIgnoreCase("q=")) {
            this.currentWeight = 0;
            int shift = 56;

            while (true) {
                if (this.position < this.length) {
                    char next = this.buffer[this.position];
                    // Dots are skipped anywhere, so "q=05" and "q=0.5" weigh the same.
                    if (next == '.') {
                        ++this.position;
                        continue;
                    }

                    if (isDigit(next)) {
                        // Each digit becomes a 4-bit nibble, filled from the top down, and the dot
                        // is skipped, so weights compare digit by digit whatever their length:
                        // "q=1" yields 0x1 << 56, above "q=0.5" at 0x05 << 52. "q=0" yields 0,
                        // which enqueue drops.
                        if (shift >= 0) {
                            this.currentWeight |= (long) (buffer[this.position] - '0') << shift;
                            shift -= 4;
                        }
                        ++this.position;
                        continue;
                    }
                }

                // Stops at the first character that is neither digit nor dot, leaving it for
                // parseTokens.
                return;
            }
        }

    }

    public class HeapEntry implements Comparable<TokenParser<T>.HeapEntry> {

        public final T item;
        public final long weight;
        public final int order;

        public HeapEntry(T item, long weight, int order) {
            this.weight = weight;
            this.order = order;
            this.item = item;
        }

        public T getItem() {
            return this.item;
        }

        @Override
        public int compareTo(TokenParser<T>.HeapEntry other) {
            // Reversed subtraction puts heavier entries first. Queued weights are all positive, so
            // the difference cannot overflow.
            long delta = other.weight - this.weight;
            if (delta > 0L) {
                return 1;
            } else if (delta < 0L) {
                return -1;
            }

            // Ties fall back to ascending queue order.
            return this.order - other.order;

        }
    }

    public TokenParser(String text) {
        this();
        // Parses at construction through setText.
        this.setText(text);
    }

    public TokenParser() {
    }
}
