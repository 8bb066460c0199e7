/*
 * Tracer subclass with a shared singleton whose isAllowed predicate rejects every type. It keeps
 * the current ThreadState in a static field that enqueue overwrites and getThreadState returns,
 * starting from an EmptyProcess built around the singleton.
 */
package unnamed;

public final class SettingsRegistry extends Tracer {
    public SettingsRegistry() {
        super(TracingMode.DEFAULT, false, SettingsRegistry::isAllowed, false);
    }

    /**
     * The declaration order of these statics matters: instance is created before defaultStore
     * wraps it, and defaultStore exists before the fields built from it.
     */
    public static final SettingsRegistry instance = new SettingsRegistry();
    public static final EmptyProcess defaultStore = new EmptyProcess(instance);
    public static ThreadState settings = defaultStore;
    public static final EmptyThread typeStore = new EmptyThread(defaultStore);
    public static final StatusStore statusStore = new StatusStore(defaultStore);

    public static boolean isAllowed(String type) {
        return false;
    }

    public final EmptyThread getTypeStore() {
        return typeStore;
    }

    @Override
    public void enqueue(ThreadState t) {
        // The field is static, so the latest enqueue from any instance replaces the previous
        // state; nothing is queued.
        settings = t;
    }

    @Override
    public ThreadState getThreadState() {
        return settings;
    }
}
