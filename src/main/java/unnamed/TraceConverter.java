/*
 * Converts a Firebase Performance Trace into a TraceMetric message. It copies the name, start
 * time, duration, counters, custom attributes and sessions, and converts each subtrace through a
 * new converter in turn.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

import java.util.Arrays;
import java.util.List;

public class TraceConverter {
    public final Trace trace;

    public TraceConverter(Trace trace) {
        this.trace = trace;
    }

    public TraceMetric toProto() {
        TraceMetric.Builder traceMetric = TraceMetric.newBuilder().setName(this.trace.throw__2()).setStartTimeUs(this.trace.import__2().getTimeUs()).setDurationUs(this.trace.import__2().elapsedTo(this.trace.final__2()));
        for (NamedCounter3 counterEntry : this.trace.this__3().values()) {
            traceMetric.putCounters(counterEntry.getName(), counterEntry.getValue());
        }
        List<Trace> subtraces = this.trace.extends__2();
        // Recursion stops at traces with no subtraces.
        if (!subtraces.isEmpty()) {
            for (Trace trace : subtraces) {
                traceMetric.addSubtraces(new TraceConverter(trace).toProto());
            }
        }
        traceMetric.putAllCustomAttributes(this.trace.getAttributes());
        PerfSession[] sessionProtos = SessionConverter.toProtoArray(this.trace.while__2());
        // A null session array adds no sessions.
        if (sessionProtos != null) {
            traceMetric.addAllPerfSessions(Arrays.asList(sessionProtos));
        }
        return traceMetric.build();
    }
}
