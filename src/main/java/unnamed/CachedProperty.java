/*
 * Holds a typed value for a key, which a parsed string can override and which otherwise falls back
 * to a lazily computed default. parse stores what fromKey yields and onLoadFailed drops it.
 * getValue prefers the stored value and otherwise calls compute(), which runs at most once.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class CachedProperty<T> extends AbstractTextLoader {
    public T cachedValue;
    public final kotlin.Lazy lazyValue;

    public abstract T compute();

    public abstract T fromKey(String key);

    public CachedProperty(SettingsReader context, String key) {
        super(context, key);
        context.getClass();
        key.getClass();
        Function0 initializer = () -> lazyCompute(this, key);
        // NONE mode does no locking, so this lazy value is meant to be read from one thread.
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static Object lazyCompute(CachedProperty property, String key) {
        return property.compute();
    }

    public final T getValue() {
        T t = this.cachedValue;
        return t == null ? loadValue() : t;
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        this.cachedValue = null;
    }

    public final T loadValue() {
        return (T) this.lazyValue.getValue();
    }

    @Override
    public final void parse(String name) {
        name.getClass();
        T t = fromKey(name);
        // A null result keeps whatever value was stored before.
        if (t == null) {
            return;
        }
        this.cachedValue = t;
    }
}
