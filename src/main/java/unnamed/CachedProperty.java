package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class CachedProperty<T> extends BaseComponent {
    public T cachedValue;
    public final kotlin.Lazy lazyValue;

    public abstract T compute();

    public abstract T fromKey(String key);

    public CachedProperty(Context2 context, String key) {
        super(context, key);
        context.getClass();
        key.getClass();
        Function0 initializer = () -> lazyCompute(this, key);
        this.lazyValue = uw5.new__3(dx5.NONE, initializer);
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
        if (t == null) {
            return;
        }
        this.cachedValue = t;
    }
}
