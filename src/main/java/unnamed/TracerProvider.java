/*
 * A single resolver that ignores the requested name and returns a new SpanBuilder. The builder
 * drops all attributes and keeps only a parent span context. When none was set, build takes the
 * context of the current span at that moment.
 */
package unnamed;

public final class TracerProvider implements Resolver2 {
    public static final Resolver2 INSTANCE = new TracerProvider();

    /**
     * Returns a {@link TracerProvider}.
     *
     * @return a {@link TracerProvider}.
     */
    public static Resolver2 getInstance() {
        return INSTANCE;
    }

    @Override
    public AttributeBuilder resolve(String name) {
        return SpanBuilder.create();
    }

    public static final class SpanBuilder implements AttributeBuilder {
        public TraceContext spanContext;

        public static SpanBuilder create() {
            return new SpanBuilder();
        }

        @Override
        public SpanBuilder setAttribute(String key, String value) {
            // Attributes are not stored, so the key and value have no effect on the built span.
            return this;
        }

        @Override
        public SpanBuilder withContext(ScopedContext context) {
            // A null context is reported, and the builder keeps any parent it already had.
            if (context == null) {
                NullChecks.reportNull(AttributeBuilder.class, "setParent", "context");
                return this;
            }

            spanContext = TraceSpan.fromContext(context).getSpanContext();
            return this;
        }

        @Override
        public TraceSpan build() {
            if (spanContext == null) {
                // The fallback is stored in the field, so later builds reuse this context even if
                // the current span changes.
                spanContext = TraceSpan.current().getSpanContext();
            }

            return TraceSpan.wrap(spanContext);
        }
    }
}
