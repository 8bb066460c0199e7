/*
 * Gives the current wall-clock time by wrapping System.currentTimeMillis in a new Time on each
 * call.
 */
package unnamed;

public final class SystemTimeProvider implements Provider3 {
  public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();

  @Override
  public final Time getProvider() {
    return new Time(System.currentTimeMillis());
  }
}
