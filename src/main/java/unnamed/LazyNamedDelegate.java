package unnamed;

/**
 * Lazily resolves its value by name through the registry returned by {@link #getRegistry()}.
 */
public abstract class LazyNamedDelegate<T extends Preferences> implements DataStore<T> {
    public final String _name;
    public final LazyValue delegate;

    public LazyNamedDelegate(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        this._name = name;
        // Resolution is deferred until the first get. The lambda captures this during
        // construction, but getRegistry is not called until then.
        this.delegate = LazyFactory.createLazy(() -> resolveDelegate(this));
    }

    public static Preferences resolveDelegate(LazyNamedDelegate ld) {
        return ld.getRegistry().parse(ld._name);
    }

    @SuppressWarnings("unchecked")
    public final T getDelegate() {
        // The cast is unchecked. A registry returning another Preferences type fails only where
        // the caller uses the value.
        return (T) delegate.getValue();
    }

    @Override
    public String normalize(String name) {
        return DataStore.super.normalize(name);
    }

    @Override
    public T get() {
        return getDelegate();
    }

    /**
     * @return the registry used to resolve this delegate's name
     */
    public abstract Parser<T> getRegistry();
}
