/*
 * Writes a span context into a carrier as a single X-Cloud-Trace-Context header of the form
 * traceId/spanId;o=flag. The trace id is in hex, the span id is its bytes read as an unsigned
 * decimal number, and the flag is 1 when sampled and 0 otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TraceContextPropagator extends TextMapPropagator {
    public static final List<String> TRACE_HEADERS;
    public static final TraceOptions sampledOptions;
    public static final TraceOptions defaultOptions;
    public static final int headerPartCount = 3;
    public static final BoundedList invalidSpanContext;

    public static long bytesToLong(SpanId spanId) {
        // The span-id bytes are read big-endian, the ByteBuffer default, so seven zero bytes
        // followed by 01 give 1. Printing the value unsigned keeps ids with the top bit set
        // positive.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(spanId.getBytes());
        return buffer.getLong(0);
    }

    @Override
    public <C> void inject(SpanContext spanContext, C carrier, TextMapPropagator.Setter<C> setter) {
        Checks.checkNotNull(spanContext, "spanContext");
        Checks.checkNotNull(setter, "setter");
        Checks.checkNotNull(carrier, "carrier");
        
        String traceId = spanContext.getTraceId().toHexString();
        long spanId = bytesToLong(spanContext.getSpanId());
        String bool = spanContext.getTraceOptions().isSampled() ? "1" : "0";
        String header = traceId + '/' + UnsignedLongs.toUnsignedString(spanId) + ";o=" + bool;
        
        setter.set(carrier, "X-Cloud-Trace-Context", header);
    }
    
    static {
        defaultOptions = TraceOptions.DEFAULT;
        sampledOptions = TraceOptions.builder().setSampled(true).build();
        invalidSpanContext = BoundedList.builder().build();
        TRACE_HEADERS = Collections.singletonList("X-Cloud-Trace-Context");
    }
}
