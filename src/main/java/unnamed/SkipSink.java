/*
 * Sink that drops written data by skipping byteCount bytes of the source; flush and close do
 * nothing, and timeout is NONE.
 */
package unnamed;

public final class SkipSink implements ByteSink4 {
  @Override
  public void write2(Buffer3 source, long byteCount) {
    source.skip(byteCount);
  }

  @Override
  public void flush() {
  }

  @Override
  public SinkTimeout timeout() {
    return SinkTimeout.NONE;
  }

  @Override
  public void close() {
  }
}
