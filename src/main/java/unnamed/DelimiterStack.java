package unnamed;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Manager for a stack of delimiter processors for a specific character.
 *
 * <p>Keeps track of the delimiter processors for a specific delimiter character (for example
 * {@code *}). These are kept in an ordered list, sorted by number of minimum length descending.
 */
public class DelimiterStack implements Cursor2 {

    public final char character;
    /**
     * Kept sorted by size() in descending order. Two processors with the same size are rejected.
     */
    public LinkedList<Cursor2> processors = new LinkedList<>();
    public int minLength = 0;

    public DelimiterStack(char character) {
        this.character = character;
    }

    @Override
    public char getStart() {
        return character;
    }

    @Override
    public int compare(TextSpan first, TextSpan second) {
        return findProcessor(first.length())
                .compare(first, second);
    }

    @Override
    public void copyRange(SourceRef from, SourceRef to, int i) {
        findProcessor(i).copyRange(from, to, i);
    }

    public void addProcessor(Cursor2 delimiterProcessor) {
        final int minLength = delimiterProcessor.size();
        final ListIterator<Cursor2> iterator = processors.listIterator();
        while (iterator.hasNext()) {
            final int otherMinLength = iterator.next().size();
            if (minLength > otherMinLength) {
                // Steps back over the smaller element so that the new processor is inserted before
                // it.
                iterator.previous();
                iterator.add(delimiterProcessor);
                return;
            } else if (minLength == otherMinLength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + character
                        + "' and minimum length " + minLength);
            }
        }
        processors.add(delimiterProcessor);
        // minLength is updated only when a processor is appended at the end as the new smallest.
        // Adding 2, then 1, then 3 leaves it at 1.
        this.minLength = minLength;
    }

    @Override
    public char getEnd() {
        return character;
    }

    /**
     * Returns the first processor, scanning largest to smallest, whose size is at most i. For
     * sizes [3, 1], i = 2 picks 1 and i = 0 falls back to 3. An empty list throws
     * NoSuchElementException.
     */
    public final Cursor2 findProcessor(int i) {
        for (Cursor2 next : processors) {
            if (next.size() <= i) return next;
        }
        return processors.getFirst();
    }

    @Override
    public int size() {
        return minLength;
    }
}
