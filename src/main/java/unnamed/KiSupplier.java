/*
 * Lazily created singleton factory, built on the first getInstance call through a holder class;
 * each get calls TimestampedModule.provide and passes the result through Preconditions2.
 */
package unnamed;

public final class KiSupplier implements Factory6<Timestamped2> {

    public static final class InstanceHolder {
        public static final KiSupplier INSTANCE = new KiSupplier();
    }

    public static KiSupplier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Timestamped2 createDefault() {
        return Preconditions2.checkProvidesResult(TimestampedModule.provide());
    }

    @Override
    public Timestamped2 get() {
        return createDefault();
    }

}
