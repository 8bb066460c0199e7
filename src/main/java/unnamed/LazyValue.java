/*
 * Implements Lazy by running the initializer on every getValue call and storing no result, and
 * isInitialized reports false.
 */
package unnamed;

public final class LazyValue<T> implements Lazy<T> {
    public final Initializer<T> initializer;

    public LazyValue(Initializer<? extends T> initializer) {
        this.initializer = (Initializer<T>) initializer;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public T getValue() {
        return initializer.invoke();
    }

}
