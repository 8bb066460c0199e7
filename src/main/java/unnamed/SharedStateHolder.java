/*
 * Singleton LeaseHolder whose current registry lives in a static field, so setCurrent changes it
 * for every caller. Static initializers run in textual order. INSTANCE is created first, and
 * primary then wraps it and becomes the starting value of current. The static block runs after
 * that, so secondary and tertiary wrap an already built primary.
 */
package unnamed;

public final class SharedStateHolder extends LeaseHolder {
    public static final EmptyThread secondary;
    public static final EmptyHandle tertiary;
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
    public static final EmptyProcess primary = new EmptyProcess(INSTANCE);
    public static LeaseRegistry current = primary;

    public SharedStateHolder() {
        // The predicate passed to the base class is alwaysFalse, which rejects every string.
        super(HolderMode.DEFAULT, false, SharedStateHolder::alwaysFalse, false);
    }

    static {
        EmptyThread emptyThread = new EmptyThread(primary);
        secondary = emptyThread;
        tertiary = new EmptyHandle(primary);
    }

    public static boolean alwaysFalse(String value) {
        return false;
    }

    @Override
    public LeaseRegistry getCurrent() {
        return current;
    }

    public final EmptyThread getSecondary() {
        return secondary;
    }

    @Override
    public void setCurrent(LeaseRegistry leaseRegistry) {
        current = leaseRegistry;
    }
}
