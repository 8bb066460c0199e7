/*
 * Growable array of doubles that keeps its used length in count, apart from the backing array's
 * capacity.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends ResizableBuffer<double[]> {
    public double[] elements;
    public int count;

    public DoubleList(double[] elements2) {
        this.elements = elements2;
        // The whole given array counts as used, so count starts at its length.
        this.count = elements2.length;
        // Makes sure there is room for at least 10 elements at once. A shorter array is copied
        // into a bigger one.
        setSize(10);
    }

    @Override
    public int size() {
        return this.count;
    }

    public final void add(double value) {
        ResizableBuffer.ensureCapacity$default(this, 0, 1, null);
        this.elements[size()] = value;
        this.count = size() + 1;
    }

    @Override
    public double[] getArray() {
        // Returns a copy trimmed to count, so spare capacity is left out.
        return Arrays.copyOf(this.elements, size());
    }

    @Override
    public void setSize(int minCapacity) {
        double[] dArr = this.elements;
        if (dArr.length < minCapacity) {
            // Grows to the larger of the request and twice the current length. For example, length
            // 10 with a request of 11 gives 20.
            this.elements = Arrays.copyOf(dArr, RangeUtils2.maxInt(minCapacity, dArr.length << 1));
        }
    }
}
