/*
 * Supplies a Long config flag with a default of 30, named by a flag name and a separate config
 * key, through one lazily created shared instance.
 */
package unnamed;

public final class BgTraceEventCountConfig extends ConfigFlag<Long> {
    public static BgTraceEventCountConfig instance;

    public static synchronized BgTraceEventCountConfig getInstance() {
        BgTraceEventCountConfig bgTraceEventCountConfig;
        // The instance is created under the class lock, so concurrent first calls still build
        // exactly one.
        synchronized (BgTraceEventCountConfig.class) {
            if (instance == null) {
                instance = new BgTraceEventCountConfig();
            }
            bgTraceEventCountConfig = instance;
        }
        return bgTraceEventCountConfig;
    }

    public Long getDefaultValue() {
        return 30L;
    }

    @Override
    public String getFlagName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public String getFlagKey() {
        return "fpr_rl_trace_event_count_bg";
    }
}
