/*
 * Stores references in an AtomicReferenceArray that is replaced by a larger copy whenever set
 * writes past the end. Reads past the end return null instead of throwing. Each method reads the
 * volatile array field once into a local, so a lookup always uses a single consistent array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
	private volatile AtomicReferenceArray<T> array;

	public GrowableArray(int initialCapacity) {
		this.array = new AtomicReferenceArray<>(initialCapacity);
	}

	public final int size() {
		// This is the current capacity, not the number of non-null entries.
		return this.array.length();
	}

	public final T get(int i) {
		AtomicReferenceArray<T> current = this.array;
		return i < current.length() ? current.get(i) : null;
	}

	public final void set(int i, T value) {
		AtomicReferenceArray<T> initialArray = this.array;
		int initialSize = initialArray.length();
		if (i < initialSize) {
			initialArray.set(i, value);
		} else {
			// Grow to at least twice the current size, copying existing entries.
			int doubledSize = initialSize << 1;
			int requiredSize = i + 1;
			int newSize = RangeUtils2.maxInt(requiredSize, doubledSize);
			AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);

			for (int index = 0; index < initialSize; ++index) {
				newArray.set(index, initialArray.get(index));
			}

			newArray.set(i, value);
			// The new array is published only after all old entries and the new value are copied
			// in.
			this.array = newArray;
		}
	}
}
