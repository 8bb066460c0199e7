/*
 * Abstract nanosecond time source; its private default reads System.nanoTime.
 */
package unnamed;

public abstract class NanoClock {
  public abstract long read();

  private static final NanoClock SYSTEM_TICKER = new NanoClock() {
    @Override
    public long read() {
      return System.nanoTime();
    }
  };
}
