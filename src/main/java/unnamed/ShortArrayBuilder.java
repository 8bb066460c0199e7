/*
 * Growable short array. append makes room and then writes at position, and build returns a copy
 * trimmed to position. The constructor counts every element of the given array as already written.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ResizableBuffer<short[]> {

    public short[] buffer;

    public int position;

    public final void append(short s) {
        // Asks the shared helper for room for one more element before writing.
        ResizableBuffer.ensureCapacityDefault(this, 0, 1, null);
        short[] sArr = this.buffer;
        int size = getPosition();
        this.position = size + 1;
        sArr[size] = s;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public short[] build() {
        return Arrays.copyOf(this.buffer, getPosition());
    }

    @Override
    public void ensureCapacity(int i) {
        short[] sArr = this.buffer;
        if (sArr.length < i) {
            // Grows to double the current length, or to i if that is larger: a length of 10 that
            // needs 11 becomes 20.
            this.buffer = Arrays.copyOf(sArr, RangesKtInternal.coerceAtLeast(i, sArr.length << 1));
        }
    }

    public ShortArrayBuilder(short[] sArr) {
        super();
        this.buffer = sArr;
        this.position = sArr.length;
        // Ensures a capacity of at least 10, so an empty starting array gets exactly 10 slots.
        ensureCapacity(10);
    }
}
