/*
 * Growable int buffer on top of ResizableBuffer, where count tracks the used slots and data may be
 * longer.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends ResizableBuffer<int[]> {
    public int[] data;
    public int count;

    /**
     * Every element of the given array counts as present, then capacity grows to at least 10. For
     * a 3-element array, setSize(10) copies into max(10, 6) = 10 slots.
     */
    public IntArrayList(int[] array) {
        super();
        array.getClass();
        this.data = array;
        this.count = array.length;
        this.setSize(10);
    }

    @Override  // unnamed.ResizableBuffer
    public int size() {
        return this.count;
    }

    public final void add(int element) {
        ResizableBuffer.ensureCapacity$default(this, 0, 1, null);
        int[] data = this.data;
        int size = this.size();
        this.count = size + 1;
        data[size] = element;
    }

    /**
     * Returns a copy trimmed to count, so spare capacity is never exposed.
     */
    @Override  // unnamed.ResizableBuffer
    public int[] getArray() {
        return Arrays.copyOf(this.data, this.size());
    }

    /**
     * Grows only when needed, to the larger of the request and double the current length, so
     * repeated adds copy rarely.
     */
    @Override  // unnamed.ResizableBuffer
    public void setSize(int size) {
        if(this.data.length < size) {
            this.data = Arrays.copyOf(this.data, RangeUtils2.maxInt(size, this.data.length << 1));
        }
    }
}
