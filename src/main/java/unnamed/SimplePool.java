/*
 * Fixed-capacity LIFO pool backed by an array, where size counts the slots filled from index zero.
 */
package unnamed;

public class SimplePool<T> implements ObjectPool3<T> {

    public final Object[] items;

    public int size;

    public SimplePool(int size) {
        // A non-positive capacity is rejected before any array is made.
        if (size <= 0) {
            Errors2.fail("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[size];
    }

    @Override
    public boolean release(T instance) {

        // Returns false when full, and the instance is not kept; nothing stops the same instance
        // being pooled twice.
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
            return true;
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T take() {

        if (this.size > 0) {
            // The most recently released item is handed out, and its slot is nulled so the pool
            // holds no stale reference.
            final int lastPooledIndex = this.size - 1;

            T instance = (T) this.items[lastPooledIndex];
            this.items[lastPooledIndex] = null;

            this.size--;

            return instance;
        }

        return null;
    }

    @Override
    public void releaseAll(T[] instances, int count) {

        // count is capped at the array length; items past capacity are silently dropped.
        if (count > instances.length) {
            count = instances.length;
        }

        for (int i = 0; i < count; i++) {
            T instance = instances[i];

            if (this.size < this.items.length) {
                this.items[this.size] = instance;
                this.size++;
            }
        }
    }

}
