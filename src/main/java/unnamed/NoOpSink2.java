package unnamed;

/**
 * Shared ModuleHost2 that does nothing: bind and attach only null-check their arguments, clear is
 * empty, and attach returns the same instance.
 */
public final class NoOpSink2 extends ModuleHost2 {
    public static final NoOpSink2 INSTANCE = new NoOpSink2();

    @Override
    public void bind(ActionView actionView) {
        actionView.getClass();
    }

    @Override
    public void clear() {
    }

    @Override
    public NoOpSink2 attach(FragmentLifecycleDelegate fragmentLifecycleDelegate, Integer num) {
        fragmentLifecycleDelegate.getClass();
        return this;
    }
}
