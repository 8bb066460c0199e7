/*
 * A span that ignores every recording call: setters, events, exceptions, status and end do
 * nothing, and the chainable ones return this same instance. Its only state is the trace context
 * given at construction, which it reports back and shows in toString.
 */
package unnamed;

public final class NoopSpan implements Span {
    /**
     * Shared instance; since nothing here mutates state, one object can serve all callers.
     */
    public static final NoopSpan NOOP = new NoopSpan(TraceContext.invalid());
    public final TraceContext spanContext;

    public NoopSpan(TraceContext spanContext) {
        this.spanContext = spanContext;
    }

    public static Span create(TraceContext spanContext) {
        return new NoopSpan(spanContext);
    }

    /**
     * Ending has no effect, so the span stays usable afterwards.
     */
    @Override
    public void end() {
    }

    @Override
    public Span setAttribute(String key, String value) {
        return this;
    }

    @Override
    public Span setAttribute(String key, long value) {
        return this;
    }

    @Override
    public Span setAttribute(String key, boolean value) {
        return this;
    }

    @Override
    public Span addEvent(String name, Options options) {
        return this;
    }

    @Override
    public Span recordException(Throwable exception) {
        return this;
    }

    @Override
    public Span recordException(Throwable exception, Options options) {
        return this;
    }

    @Override
    public TraceContext getSpanContext() {
        return this.spanContext;
    }

    @Override
    public Span setStatus(SpanStatus status) {
        return this;
    }

    @Override
    public Span setStatus(SpanStatus status, String description) {
        return this;
    }

    @Override
    public String toString() {
        // The label reads PropagatedSpan rather than the class name.
        return "PropagatedSpan{" + this.spanContext + "}";
    }

    @Override
    public <T> Span setAttribute(TypedKey<T> key, T value) {
        return this;
    }
}
