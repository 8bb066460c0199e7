/*
 * Tracks element indices of a descriptor in a LongBitArray built with a callback into
 * readIfAbsent. readIfAbsent is true only when class__3 is false for the index and that element's
 * new__3 is true. The last result is kept in readResult. evict sets the bit for an index, and
 * getSize returns the next free bit.
 */
package unnamed;

public final class LazyOptionalReader {
    public final LongBitArray reader;
    public boolean readResult;

    public LazyOptionalReader(sg9 descriptor) {
        this.reader = new LongBitArray(descriptor, new ReadIfAbsentReference(this));
    }

    public final int getSize() {
        return this.reader.nextFreeBit();
    }

    public final boolean readIfAbsent(sg9 descriptor, int index) {
        boolean result = false;
        if (!descriptor.class__3(index)) {
            sg9 element = descriptor.break__2(index);
            if (element.new__3()) {
                result = true;
            }
        }

        this.readResult = result;
        return result;
    }

    public final boolean getReadResult() {
        return this.readResult;
    }

    public final void evict(int index) {
        this.reader.set(index);
    }

    public static final boolean delegateReadIfAbsent(LazyOptionalReader reader, sg9 descriptor, int index) {
        return reader.readIfAbsent(descriptor, index);
    }
}
