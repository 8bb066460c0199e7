/*
 * Iterates a long progression from first toward last by step, returning last as the final element.
 * If first lies beyond last in the step's direction, the iterator starts empty.
 */
package unnamed;

public final class LongRangeIterator extends kotlin.collections.LongIterator {
    public final long step;
    public final long end;
    public boolean inRange;
    public long current;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        boolean inRange;
        if (step > 0L ? first <= last : first >= last) {
            inRange = true;
        } else {
            inRange = false;
        }
        this.inRange = inRange;
        this.current = this.inRange ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.inRange;
    }

    @Override
    public long nextLong() {
        long value = this.current;
        // With first 1, last 7 and step 3, the iterator yields 1, 4 and 7, and then hasNext
        // returns false. For an empty range current equals last, so a call lands here and throws.
        if (value == this.end) {
            if (this.inRange) {
                this.inRange = false;
                return value;
            }
            NoSuchElementThrower.throwNoSuchElement();
            return 0L;
        }
        this.current = this.step + value;
        return value;
    }
}
