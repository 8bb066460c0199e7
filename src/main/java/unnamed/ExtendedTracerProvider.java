package unnamed;

public class ExtendedTracerProvider implements EventSource {
    /**
     * Built once when the class loads. getInstance always returns this same field.
     */
    public static final EventSource INSTANCE =
            NoopInvoker.callNoop(
                    new ExtendedTracerProvider(),
                    "io.opentelemetry.api.incubator.trace.ExtendedDefaultTracerProvider");

    /** Returns the shared instance. */
    public static EventSource getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the instance from {@link ExtendedLookup#create()}, whatever the name.
     *
     * @param instrumentationScopeName name of the instrumentation scope
     */
    @Override
    public Lookup3 get(String instrumentationScopeName) {
        // The scope name is ignored, so every name gets the result of create().
        return ExtendedLookup.create();
    }
}
