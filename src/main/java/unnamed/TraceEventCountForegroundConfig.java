/*
 * Config flag singleton with a fixed name, key and default of 300, created on first use.
 * getInstance holds the class lock both through the synchronized method and the inner block, so
 * concurrent first calls create only one instance.
 */
package unnamed;

public final class TraceEventCountForegroundConfig extends ConfigFlag<Long> {
     public static TraceEventCountForegroundConfig instance = null;

    public static synchronized TraceEventCountForegroundConfig getInstance() {
        TraceEventCountForegroundConfig traceEventCountForegroundConfig;
        synchronized (TraceEventCountForegroundConfig.class) {
            if (instance == null) {
                instance = new TraceEventCountForegroundConfig();
            }
            traceEventCountForegroundConfig = instance;
        }
        return traceEventCountForegroundConfig;
    }

    @Override
    public String getName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override
    public String getKey() {
        return "fpr_rl_trace_event_count_fg";
    }

    public Long getDefaultValue() {
        return 300L;
    }
}
