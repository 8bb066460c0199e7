/*
 * Holds the trace id, span id, trace options and tracestate that identify a span, with INVALID as
 * a shared placeholder. Equality, hashing and toString use only the first three fields, so
 * contexts that differ only in tracestate are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * Identifies a span by its trace id, span id and trace options.
 */
public final class SpanContext {
    public final TraceId traceId;
    public final SpanId spanId;
    public final TraceOptions traceOptions;
    public final BoundedList tracestate;

    /**
     * Built once and shared by INVALID and any caller that needs an empty tracestate.
     */
    public static final BoundedList defaultTracestate = BoundedList.builder().build();
    public static final SpanContext INVALID = new SpanContext(TraceId.EMPTY, SpanId.INVALID, TraceOptions.DEFAULT, defaultTracestate);

    public SpanContext(TraceId traceId, SpanId spanId, TraceOptions traceOptions, BoundedList tracestate) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceOptions = traceOptions;
        this.tracestate = tracestate;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof SpanContext)) {
            return false;
        } else {
            SpanContext other = (SpanContext) object;
            // Leaving tracestate out here, as in hashCode, keeps the two consistent. Calling
            // equals on this object's fields means a null id or options field throws
            // NullPointerException.
            return this.traceId.equals(other.traceId) && this.spanId.equals(other.spanId) && this.traceOptions.equals(other.traceOptions);
        }
    }

    public SpanId getSpanId() {
        return this.spanId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.traceId, this.spanId, this.traceOptions});
    }

    public TraceId getTraceId() {
        return this.traceId;
    }

    @Override
    public String toString() {
        return "SpanContext{traceId=" + this.traceId + ", spanId=" + this.spanId + ", traceOptions=" + this.traceOptions + "}";
    }

    public TraceOptions getTraceOptions() {
        return this.traceOptions;
    }
}
