/*
 * Growable float list: add appends, setSize enlarges the backing array, and getArray returns a
 * copy trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends ResizableBuffer<float[]> {
  public float[] elements;
  public int count;

  public FloatList(float[] arr) {
    super();
    this.elements = arr;
    // All supplied elements count as content; setSize(10) then gives at least ten slots.
    this.count = this.elements.length;
    setSize(10);
  }

  public int size() {
    return this.count;
  }

  public final void add(float element) {
    ResizableBuffer.ensureCapacity$default(this, 0, 1, null);
    float[] array = this.elements;
    int index = this.size();
    this.count = index + 1;
    array[index] = element;
  }

  public float[] getArray() {
    float[] array = this.elements;
    return Arrays.copyOf(array, this.size());
  }

  public void setSize(int size) {
    float[] array = this.elements;
    // Example: length 10 and a request for 11 give max(11, 20) = 20 slots; requests within the
    // current length change nothing.
    if (array.length < size) {
      float[] current = this.elements;
      // grow to at least double the current capacity
      this.elements = Arrays.copyOf(array, RangeUtils2.maxInt(size, current.length << 1));
    }

  }
}
