/*
 * Takes elapsed nanosecond samples and emits them with a minimum count and options.
 */
package unnamed;

public interface RecordSink {
  void add(long elapsedNanos);

  void emit(long minCount, Options options);
}
