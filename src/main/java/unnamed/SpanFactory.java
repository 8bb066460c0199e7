/*
 * Starts spans as children of whichever span is current and activates a given span as current. How
 * a span is built is left to subclasses; Default creates a NamedFeatureState.
 */
package unnamed;

public abstract class SpanFactory {

    public static final Default DEFAULT = new Default();

    public static SpanFactory getDefault() { return DEFAULT; }


    // Public (API)
    // ============

    public final ManagedResource spanFrom(final SpanBase span) {

        return CurrentSpanHolder.activate(Checks5.checkNotNull(span, "span"), false);
    }


    public abstract FeatureState buildSpan(String s, SpanBase parent);


    public static final class Default extends SpanFactory {

        public Default() {}

        @Override
        public FeatureState buildSpan(final String s, final SpanBase parent) { return FeatureState.NamedFeatureState.create(s, parent); }
    }


    /**
     * The current span is read at call time, so the new span's parent is whatever is active at
     * that moment.
     */
    public final FeatureState startSpan(final String s) { return buildSpan(s, CurrentSpanHolder.getCurrent()); }
}
