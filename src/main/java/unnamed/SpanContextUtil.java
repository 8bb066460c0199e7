/*
 * Reads and stores the current span in a TraceContext under one fixed key. A missing span reads as
 * BlankSpan.INSTANCE, so getCurrentSpan never returns null, and both methods reject a null context
 * through checkNotNull.
 */
package unnamed;

@Deprecated
public final class SpanContextUtil {
    public static final TraceContext.Key<SpanBase> spanKey = TraceContext.createKey("opencensus-trace-span-key");

    public static SpanBase getCurrentSpan(TraceContext traceContext) {
        SpanBase span = spanKey.get(Checks5.checkNotNull(traceContext, "context"));
        return span == null ? BlankSpan.INSTANCE : span;
    }

    public static TraceContext withSpan(TraceContext traceContext, SpanBase span) {
        return Checks5.checkNotNull(traceContext, "context").put(spanKey, span);
    }
}
