package unnamed;

/**
 * Holds only a static key and keeps no state of its own.
 */
public final class TracingKeys {
  // The Context key used to propagate the active span.
  public static final Lookup2<TraceSpan> spanKey =
      Lookup2.fromString("opentelemetry-trace-span-key");


}
