/*
 * Hands delimiter handling for one character to one of several processors, chosen by run length.
 * addProcessor keeps the list sorted by getLimit from largest to smallest, with no two limits
 * equal. findProcessor walks that list to pick the largest limit that still fits, and compare and
 * mergeInto only forward to its choice.
 */
package unnamed;

import java.util.LinkedList;
import java.util.ListIterator;

public class DelimiterProcessorList implements CsvDialect {

    public final char delimiter;

    public int minLength = 0;

    public LinkedList<CsvDialect> processors = new LinkedList<>();

    public DelimiterProcessorList(char delimiter) {
        this.delimiter = delimiter;
    }


    @Override
    public char getSeparatorChar() {
        return delimiter;
    }

    @Override
    public int compare(DelimiterRun opener, DelimiterRun closer) {
        return findProcessor(opener.length()).compare(opener, closer);
    }

    @Override
    public void mergeInto(LiteralNode opener, LiteralNode closer, int delimsUsed) {
        findProcessor(delimsUsed).mergeInto(opener, closer, delimsUsed);
    }

    public void addProcessor(CsvDialect processor) {
        int length = processor.getLimit();
        ListIterator<CsvDialect> iterator = processors.listIterator();
        while (iterator.hasNext()) {
            CsvDialect item = iterator.next();
            int itemLength = item.getLimit();
            if (length > itemLength) {
                // insert here, before current item
                iterator.previous();
                iterator.add(processor);
                return;
            } else if (length == itemLength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + delimiter + "' and minimum length " + length);
            }
        }
        processors.add(processor);
        // This line runs only when the new limit is below every existing one, so minLength tracks
        // the smallest limit added.
        minLength = length;
    }

    @Override
    public char getEscapeChar() {
        return delimiter;
    }

    /**
     * With limits 3 and 1, length 2 skips 3 and returns 1. Length 0 matches neither and falls back
     * to the first entry, 3. An empty list makes getFirst throw NoSuchElementException.
     */
    public final CsvDialect findProcessor(int length) {
        for (CsvDialect proc : processors) {
            if (proc.getLimit() <= length) {
                return proc;
            }
        }
        return processors.getFirst();
    }

    @Override
    public int getLimit() {
        return minLength;
    }
}
