/*
 * Lazily created singleton whose get reads TransportConfig's synchronized value fresh on every
 * call; the instance is created when Holder is first touched, as by getInstance.
 */
package unnamed;

/**
 * Singleton {@link Factory6} supplying the value of {@link TransportConfig#getSynchronizedValue()}.
 */
public final class CounterSupplier implements Factory6<Integer> {

    public static CounterSupplier getInstance() {
        return Holder.INSTANCE;
    }

    public static int currentCount() {
        return TransportConfig.getSynchronizedValue();
    }

    @Override
    public Integer get() {
        return currentCount();
    }

    public static final class Holder {
        public static final CounterSupplier INSTANCE = new CounterSupplier();
    }
}
