/*
 * Provides the timestamp source through a factory; the shared factory instance lives in a holder
 * class, so it is created only when getInstance first runs, and every get re-checks the source.
 */
package unnamed;

public final class SingletonProvider2 implements Factory6<Timestamped2> {

    public static final class InstanceHolder {
        public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    }

    public static SingletonProvider2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Timestamped2 createInstance() {
        Timestamped2 tss = TimestampSource.getInstance();
        return Preconditions2.checkProvidesResult(tss);
    }

    @Override
    public Timestamped2 get() {
        return createInstance();
    }
}
